package z3;

import kotlin.text.StringsKt;

/**
 * Stand-in for the shrinker's renamed kotlin.text.StringsKt: the members the first commit calls.
 */
public final class k_2 {
    private k_2() {
    }

    /** contains, case-sensitive. */
    public static boolean U(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** lastIndexOf a character from the end, case-sensitive (the trailing 6 is the default mask). */
    public static int Z(String text, char c, int startIndex, int defaults) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }

    /** isBlank. */
    public static boolean c0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
