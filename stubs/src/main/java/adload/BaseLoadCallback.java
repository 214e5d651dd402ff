// Stand-in for the ads SDK's interstitial load callback.
package adload;

import ads.LoadError;

public abstract class BaseLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
