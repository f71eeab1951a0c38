/*
 * Checked exception that carries an integer code next to its message, so catchers can branch on
 * the code.
 */
package app.camera;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(String str, int code) {
        super(str);
        this.code = code;
    }
}
