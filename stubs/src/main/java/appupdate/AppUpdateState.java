// Stand-in for the Play Core app update info: 1 no update, 2 an update with its intent.
package appupdate;

import android.app.PendingIntent;

public class AppUpdateState {
    public int availability;
    public PendingIntent updateIntent;
    public boolean intentUsed;
}
