package F2;

import com.ixretia.android.obd.commands.BaseObdCommand;
import com.ixretia.android.obd.statics.PersistentStorage;

/**
 * Stands for BaseObdCommand's companion object, which the shrinker moved here: b() reads the shared
 * mPid, a(companion) puts the answer that PersistentStorage keeps for it in its place.
 */
public final class a_2 {
    public static com.ixretia.android.obd.models.PID b() {
        return BaseObdCommand.mPid;
    }

    public static void a(a_2 companion) {
        BaseObdCommand.mPid = PersistentStorage.d().get(PersistentStorage.b(BaseObdCommand.mPid));
    }
}
