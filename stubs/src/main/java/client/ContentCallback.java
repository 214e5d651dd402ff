// Stand-in for the ads SDK's full-screen content callback.
package client;

import ads.LoadError;

public abstract class ContentCallback {
    public abstract void onShown();

    public abstract void onDismissed();

    public abstract void onShowFailed(LoadError error);
}
