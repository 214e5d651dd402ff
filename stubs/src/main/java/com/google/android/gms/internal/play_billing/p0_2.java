// Stand-in for the Play Billing client's internal logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p0_2 {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
