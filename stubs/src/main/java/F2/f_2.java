// Stand-in for the Play Core app update request (and the task that runs it through the connection).
package F2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import G2.p_2;
import appupdate.AppUpdateState;

public class f_2 implements Runnable {
    h service;
    e2.h source;
    String packageName;
    f_2 request;

    public f_2(h service, e2.h source, String packageName, e2.h failures) {
        this.service = service;
        this.source = source;
        this.packageName = packageName;
    }

    public f_2(p_2 connection, e2.h source, e2.h failures, f_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
            return;
        }
        try {
            long installed = service.context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
            AppUpdateState state = new AppUpdateState();
            state.availability = 1;
            // Play Core asks the Play Store; here only a test's offered version counts, and unset
            // it is 0, meaning no update.
            if (h.offeredVersionCode > installed) {
                state.availability = 2;
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                state.updateIntent = PendingIntent.getActivity(service.context, 0, store, PendingIntent.FLAG_IMMUTABLE);
            }
            source.setResult(state);
        } catch (PackageManager.NameNotFoundException error) {
            source.setException(error);
        }
    }
}
