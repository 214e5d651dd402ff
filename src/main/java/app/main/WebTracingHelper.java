/*
 * Builds a WebView TracingConfig.Builder and discards it, configuring nothing.
 */
package app.main;

import android.webkit.TracingConfig;

public abstract class WebTracingHelper {
    public static void prepareTracingBuilder() {
        new TracingConfig.Builder();
    }
}
