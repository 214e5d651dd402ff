// Stand-in for the ads SDK's ad request builder.
package ads;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
