// Stand-in for androidx.core ContextCompat.checkSelfPermission: the platform permission check.
package permission;

import android.content.Context;
import android.os.Process;

public class Permissions {
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
