// Stand-in for the Play Core logger (y its tag), also used as the Play Billing consume parameters (y the purchase token).
package G2;

import android.util.Log;

import java.util.Locale;

public class j_2 {
    public String y;

    public j_2(String tag) {
        y = tag;
    }

    // consume parameters; the kind is not needed
    public j_2(int kind) {
    }

    public void d(String format, Object... args) {
        Log.d("PlayCore", f(y, format, args));
    }

    public void e(String format, Object... args) {
        Log.i("PlayCore", f(y, format, args));
    }

    public static String f(String tag, String format, Object... args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public static String g(String tag, String format, Object... args) {
        return f(tag, format, args);
    }
}
