// Stand-in for the ads SDK's background start-up task: initializes the SDK when run.
package j1;

import android.content.Context;

public final class C0_2 implements Runnable {
    private final D0_2 client;
    private final Context context;

    public C0_2(D0_2 client, Context context, int kind) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void run() {
        client.b(context);
    }
}
