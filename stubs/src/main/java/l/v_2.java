// Stand-in for AppCompat's MenuPopupHelper: shows the platform popup at its anchor.
package l;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

public class v_2 {
    public final PopupMenu popup;
    public final l_2 menu;
    public View f;
    public boolean showing;

    public v_2(PopupMenu popup, View anchor, l_2 menu) {
        this.popup = popup;
        this.f = anchor;
        this.menu = menu;
        popup.setOnDismissListener(p -> showing = false);
    }

    public boolean b() {
        return showing;
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        // Icons are forced only from API 29 here, whereas AppCompat's popup shows optional icons
        // at any level.
        if (menu.s && Build.VERSION.SDK_INT >= 29) {
            popup.setForceShowIcon(true);
        }
        popup.show();
        showing = true;
    }
}
