// Stand-in for the Play Core in-app review service.
package J2;

import android.content.Context;

import G2.j_2;
import G2.p_2;
import K2.h;

public class g_2 {
    public static final j_2 c = new j_2("ReviewService");
    public final h a;
    public final String b;

    public g_2(Context context) {
        a = p_2.storeInstalled(context) ? new h() : null;
        b = context.getPackageName();
    }
}
