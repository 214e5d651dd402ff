// Stand-in for the Play Core review exception, carrying the failure status.
package J2;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status status;

    public a_2(Status status) {
        super(status.message);
        this.status = status;
    }
}
