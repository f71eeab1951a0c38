package e3;

import kotlin.Lazy;

/**
 * Stand-in for the shrinker's renamed kotlin.Lazy (getValue); e3.a_2.c makes one from the real
 * lazy.
 */
public interface d_2<T> extends Lazy<T> {
}
