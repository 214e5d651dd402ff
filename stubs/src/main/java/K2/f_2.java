// Stand-in for the Play Core review connection's task: runs the request.
package K2;

import J2.e;

public class f_2 implements Runnable {
    public final e request;

    public f_2(h connection, e2.h source, e2.h failures, e request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
