// Stand-in for the Play Core review request: answers with the review info of the app.
package J2;

import review.ReviewInfo;

public class e implements Runnable {
    public final g_2 service;
    public final e2.h source;

    public e(g_2 service, e2.h source, e2.h failures) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(new ReviewInfo(service.b));
    }
}
