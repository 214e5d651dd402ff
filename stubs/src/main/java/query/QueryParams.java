// Stand-in for the Play Billing client's SkuDetailsParams: the product ids to look up.
package query;

import java.util.List;

public final class QueryParams {
    public List productIds;

    public QueryParams(int kind, boolean flag) {
    }
}
