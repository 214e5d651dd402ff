// Stand-in for the Play Core connection to the Play Store service; requests are posted to its handler.
package G2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class p_2 {
    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }

    public static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException notInstalled) {
            return false;
        }
    }
}
