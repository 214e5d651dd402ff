// Stand-in for a Firebase Analytics event: writes its name and parameters to the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class n0_2 implements Runnable {
    public final String name;
    public final Bundle params;

    public n0_2(g0_2 client, String origin, String name, Bundle params, boolean immediate) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: " + name + ", params: " + params);
    }
}
