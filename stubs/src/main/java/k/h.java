// Stand-in for AppCompat's SupportMenuInflater: inflates a menu resource into the popup's menu.
package k;

import android.content.Context;
import android.view.MenuInflater;

import l.l_2;

public class h {
    public final Context context;

    public h(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, l_2 menu) {
        // The platform inflater skips app: attributes such as showAsAction, which AppCompat's
        // SupportMenuInflater reads.
        new MenuInflater(context).inflate(menuRes, menu.items);
    }
}
