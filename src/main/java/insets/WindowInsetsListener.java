package insets;

/**
 * The same edge-to-edge padding as InsetsListener, under the name the register screen uses (kind 21).
 */
public final class WindowInsetsListener extends InsetsListener {

    public WindowInsetsListener(int kind) {
        super(kind);
    }
}
