// Stand-in for the Play Core app update manager.
package F2;

import android.content.Context;

public class d_2 {
    public final h a;
    public final Context b;

    public d_2(Context context) {
        a = new h(context);
        b = context;
    }
}
