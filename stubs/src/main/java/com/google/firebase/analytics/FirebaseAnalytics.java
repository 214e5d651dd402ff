// Stand-in for Firebase Analytics: no server, events go to the log.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.g0_2;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final g0_2 a = new g0_2();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
