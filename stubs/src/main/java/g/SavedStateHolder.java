// Stand-in for the activity's saved-state owner (androidx.savedstate): holds its registry.
package g;

import m.t_2;

public class SavedStateHolder {
    public final t_2 z = new t_2();
}
