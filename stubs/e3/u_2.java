package e3;

/**
 * Stand-in for the shrinker's renamed kotlin.Unit: the value a coroutine body returns when it is done.
 */
public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
