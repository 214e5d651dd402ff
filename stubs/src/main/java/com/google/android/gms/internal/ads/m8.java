// Stand-in for the ads SDK's local start-up switches: both off, so start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class m8 {
    public static final m8 a = new m8();
    public static final m8 b = new m8();

    public Object s() {
        return false;
    }
}
