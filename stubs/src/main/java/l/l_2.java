// Stand-in for AppCompat's MenuBuilder: wraps the platform popup's Menu.
package l;

import android.view.Menu;
import android.view.MenuItem;

public class l_2 {
    public final Menu items;
    public boolean s; // optional icons visible

    public l_2(Menu items) {
        this.items = items;
    }

    // Called by name through reflection in MainActivity.showMenu.
    public void setOptionalIconsVisible(boolean visible) {
        s = visible;
    }

    public void removeItem(int id) {
        items.removeItem(id);
    }

    public MenuItem findItem(int id) {
        return items.findItem(id);
    }
}
