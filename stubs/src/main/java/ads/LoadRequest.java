// Stand-in for the ads SDK's ad request: no targeting without an ad network.
package ads;

public final class LoadRequest {
    public LoadRequest(RequestBuilder builder) {
    }
}
