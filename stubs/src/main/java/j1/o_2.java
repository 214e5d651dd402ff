// Stand-in for AppCompat's PopupMenu, on top of the platform android.widget.PopupMenu.
package j1;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import l.l_2;
import l.v_2;

public class o_2 {
    public Context y;
    public l_2 z;
    public v_2 B;
    public PopupMenu.OnMenuItemClickListener C;

    public o_2(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        y = context;
        z = new l_2(popup.getMenu());
        B = new v_2(popup, anchor, z);
        // C is set after construction, so it is read at click time.
        popup.setOnMenuItemClickListener(item -> C.onMenuItemClick(item));
    }
}
