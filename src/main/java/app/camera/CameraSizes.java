/*
 * Shared camera resolution constants, plus a helper that computes a size's pixel area.
 */
package app.camera;

import android.util.Size;

public abstract class CameraSizes {
    public static final Size ZERO_SIZE;
    public static final Size SIZE_VGA = new Size(640, 480);
    public static final Size SIZE_720X480 = new Size(720, 480);
    public static final Size SIZE_FULL_HD = new Size(1920, 1080);

    static {
        Size size = new Size(0, 0);
        ZERO_SIZE = size;
    }

    /**
     * Multiplies width by height, so SIZE_VGA gives 640 * 480 = 307200 and ZERO_SIZE gives 0.
     */
    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
