/*
 * Process-wide static slot for the start interstitial, written by InitCallback and cleared by
 * tests.
 */
package ads;

import interstitial.FullScreenAd;

public final class AdState {
    // The start interstitial, once loaded.
    public static FullScreenAd loadedAd;
}
