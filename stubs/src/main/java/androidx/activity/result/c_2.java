// Stand-in for androidx.activity.result.ActivityResultLauncher (permission request), plus the Play Core update manager factory.
package androidx.activity.result;

import android.app.Activity;
import android.content.Context;

public class c_2 {
    public final Activity activity;
    public final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void n(String permission) {
        // Answers reach onRequestPermissionsResult, not a callback as with
        // ActivityResultLauncher.launch.
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    public static F2.d_2 j(Context context) {
        return new F2.d_2(context);
    }
}
