// Stand-in for the Play Billing client's internal empty list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class T_2 {
    public static final List B = C_2.y;
}
