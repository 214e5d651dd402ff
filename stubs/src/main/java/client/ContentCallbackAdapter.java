// Stand-in for the ads SDK's wrapper that hands a content callback to the ad service.
package client;

public final class ContentCallbackAdapter {
    public final ContentCallback callback;

    public ContentCallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }
}
