// Stand-in for the Play Core review manager (y its service); the review flow completes at once, with no UI.
package J0;

import android.app.Activity;

import J2.g_2;
import e2.h;
import e2.m_2;
import review.ReviewInfo;

public class c_2 {
    public final g_2 y;

    public c_2(g_2 service) {
        y = service;
    }

    public m_2 launchReviewFlow(Activity activity, ReviewInfo info) {
        h source = new h();
        source.setResult(null);
        return source.a;
    }
}
