// Stand-in for androidx.core ActivityCompat.requestPermissions: the platform permission request.
package request;

import android.app.Activity;

public class PermissionRequests {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // This stub does not reject null or empty names as ActivityCompat does, and it needs API
        // 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
