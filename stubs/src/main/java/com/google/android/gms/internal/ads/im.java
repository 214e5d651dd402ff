// Stand-in for the ads SDK's start-up completion callback: tells the SDK it is initialized.
package com.google.android.gms.internal.ads;

import j1.D0_2;

public final class im implements Runnable {
    private final D0_2 client;

    public im(D0_2 client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        client.finishInitialization();
    }
}
