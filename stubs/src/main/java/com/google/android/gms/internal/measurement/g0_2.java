// Stand-in for the Firebase Analytics measurement client: runs each event.
package com.google.android.gms.internal.measurement;

public class g0_2 {
    public void f(n0_2 event) {
        event.run();
    }
}
