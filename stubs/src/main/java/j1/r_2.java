// Stand-in for the ads SDK's remote flag store: no server, so every flag is off.
package j1;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(String key) {
            return false;
        }
    }
}
