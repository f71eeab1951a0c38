/*
 * One static, non-final int field holding an array resource identifier.
 */
package com.ixretia.android.obd;

public final class R$array {
    public static int mode1_pid51_translation = 2130903040;
}
