// Stand-in for the Play Core review error codes: a for the messages, b for the constant names.
package L2;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store is not installed, or is not the official one.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        a.put(-100, "Something went wrong inside the review service.");
        b.put(-100, "INTERNAL_ERROR");
    }
}
