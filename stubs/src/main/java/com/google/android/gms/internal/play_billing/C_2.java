// Stand-in for the Play Billing client's internal empty immutable list holder.
package com.google.android.gms.internal.play_billing;

public final class C_2 {
    public static final z_2 y = new z_2();
}
