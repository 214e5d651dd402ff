// Stand-in for AppCompat's activity base (AppCompatActivity): saved-state registry, on-create listeners, permission launchers.
package g;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ResultCallback;
import androidx.activity.result.c_2;
import androidx.fragment.app.C_2;

import java.util.ArrayList;

public class i_2 extends Activity {

    public static final String SAVED_STATE_KEY = "androidx:saved_state";
    // Request codes of the permission launchers: this base plus the launcher's index.
    public static final int PERMISSION_REQUEST_BASE = 0x4100;

    public final SavedStateHolder B_3 = new SavedStateHolder();
    public final ArrayList<h> createListeners = new ArrayList<>();
    public final ArrayList<ResultCallback> permissionCallbacks = new ArrayList<>();

    public void g(h listener) {
        createListeners.add(listener);
    }

    public c_2 k(ResultCallback callback, C_2 contract) {
        permissionCallbacks.add(callback);
        // Request codes run in registration order from a fixed base, whereas androidx's
        // ActivityResultRegistry picks random codes.
        return new c_2(this, PERMISSION_REQUEST_BASE + permissionCallbacks.size() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (h listener : createListeners) {
            listener.onCreated(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(SAVED_STATE_KEY, B_3.z.saveAll());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - PERMISSION_REQUEST_BASE;
        if (index >= 0 && index < permissionCallbacks.size()) {
            permissionCallbacks.get(index).onResult(
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
