/*
 * Four static, non-final int fields, each holding the identifier of one string resource; being
 * non-final, any code can reassign them.
 */
package com.ixretia.android.obd;

public final class R$string {
    public static int mode1_pid01_translation = 2131951797;
    public static int mode1_pid01_translation_off = 2131951798;
    public static int mode1_pid01_translation_on = 2131951799;
    public static int pid_value_unavailable = 2131951901;
}
