/*
 * Implements three listener interfaces whose bodies only log: an activity result is logged as the
 * notification permission answer, a failure as a failed update-info request under the InAppUpdate
 * tag, and a consume result with its response code and token.
 */
package callbacks;

import android.util.Log;

import androidx.activity.result.ResultCallback;
import billing.ConsumeListener;
import billing.ResponseResult;
import e2.FailureListener;

/**
 * Small callbacks told apart by index: 24 notification permission answer, 23 failed update-info request,
 * 26 consume result.
 */
public final class SimpleCallbacks implements ResultCallback, FailureListener, ConsumeListener {
    public final int index;

    public SimpleCallbacks(int index) {
        this.index = index;
    }

    @Override
    public void onResult(Object granted) {
        Log.d("MainActivity", "Notification permission granted: " + granted);
    }

    @Override
    public void onFailure(Exception error) {
        Log.e("InAppUpdate", "Update info request failed: " + error);
    }

    @Override
    public void onConsumed(ResponseResult result, String purchaseToken) {
        // ProTest reads this line back, expecting response code 0 for token-1.
        Log.d("MainActivity", "Consume result " + result.responseCode + " for " + purchaseToken);
    }
}
