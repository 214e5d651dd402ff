// Stand-in for AppCompat's saved-state provider: the activity title kept across re-creation.
package g;

import android.app.Activity;
import android.os.Bundle;

public class g_2 {
    public final Activity activity;

    public g_2(Activity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putCharSequence("title", activity.getTitle());
        return state;
    }

    public void restoreState(Bundle state) {
        activity.setTitle(state.getCharSequence("title"));
    }
}
