// Stand-in for the saved-state registry (androidx.savedstate.SavedStateRegistry): providers by key.
package m;

import android.os.Bundle;

import g.g_2;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    public final HashMap<String, g_2> providers = new HashMap<>();

    public void e(String key, g_2 provider) {
        // A repeated key silently replaces the provider, whereas androidx's SavedStateRegistry
        // throws IllegalArgumentException.
        providers.put(key, provider);
    }

    public Bundle saveAll() {
        Bundle all = new Bundle();
        for (Map.Entry<String, g_2> entry : providers.entrySet()) {
            all.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        return all;
    }

    public void restoreAll(Bundle all) {
        for (Map.Entry<String, g_2> entry : providers.entrySet()) {
            Bundle state = all == null ? null : all.getBundle(entry.getKey());
            if (state != null) {
                entry.getValue().restoreState(state);
            }
        }
    }
}
