// Stand-in for AppCompat's on-create listener: restores the registry's saved state when the activity is created.
package g;

import android.os.Bundle;

public class h {
    public final i_2 activity;

    public h(i_2 activity) {
        this.activity = activity;
    }

    public void onCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            activity.B_3.z.restoreAll(savedInstanceState.getBundle(i_2.SAVED_STATE_KEY));
        }
    }
}
