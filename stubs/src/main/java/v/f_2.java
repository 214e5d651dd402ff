// Stand-in for a string helper: joins four strings.
package v;

public final class f_2 {
    public static String b(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
