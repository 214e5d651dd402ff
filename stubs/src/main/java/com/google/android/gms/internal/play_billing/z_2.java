// Stand-in for the Play Billing client's internal immutable list type: empty.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class z_2 extends AbstractList<Object> {
    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }

    public int size() {
        return 0;
    }
}
