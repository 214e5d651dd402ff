// Stand-in for the ads SDK's start-up singleton: no ad network, so initializing only marks the SDK ready.
package j1;

import android.content.Context;
import android.os.RemoteException;

import ads.InitListener;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.im;

import java.util.ArrayList;

public final class D0_2 {
    private static final D0_2 instance = new D0_2();

    public final Object a = new Object();
    public final ArrayList<InitListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;

    public static D0_2 e() {
        return instance;
    }

    public void c(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    // Initializes: the manager runs the completion callback it was given.
    public void b(Context context) {
        f.initialize();
    }

    public String d() {
        return d ? "initialized" : c ? "initializing" : "not initialized";
    }

    // Start-up done: runs every queued listener.
    public void finishInitialization() {
        ArrayList<InitListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (InitListener listener : listeners) {
            listener.setUpBanner();
        }
    }

    public static final class SettingManager {
        private Runnable onInitialized;

        public void s0(im callback) throws RemoteException {
            onInitialized = callback;
        }

        // No mediation adapters to register without an ad network.
        public void x2(Sa adapters) throws RemoteException {
        }

        void initialize() {
            onInitialized.run();
        }
    }
}
