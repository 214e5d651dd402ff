// Stand-in for the ads SDK's flag keys and their loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class L7 {
    public static final String za = "init_on_background_thread";

    // No remote flags to load without an ad network.
    public static void a(Context context) {
    }
}
