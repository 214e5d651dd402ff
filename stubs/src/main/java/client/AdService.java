// Stand-in for the ads SDK's remote interstitial service: keeps the content callback.
package client;

import android.os.RemoteException;

public final class AdService {
    public ContentCallbackAdapter contentCallback;

    public void setContentCallback(ContentCallbackAdapter contentCallback) throws RemoteException {
        this.contentCallback = contentCallback;
    }
}
