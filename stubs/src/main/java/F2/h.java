// Stand-in for the Play Core app update service; a connection only when the Play Store is installed.
package F2;

import android.content.Context;

import G2.j_2;
import G2.p_2;

public class h {
    public static final j_2 e = new j_2("AppUpdateService");
    static long offeredVersionCode;
    public final p_2 a;
    public final Context context;

    public h(Context context) {
        a = p_2.storeInstalled(context) ? new p_2() : null;
        this.context = context;
    }

    // Test only: the store offers this version code (0 or less: no update).
    public static void offerVersionCode(long versionCode) {
        offeredVersionCode = versionCode;
    }
}
