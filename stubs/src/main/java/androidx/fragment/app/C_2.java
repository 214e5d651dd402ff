// Stand-in for an activity-result contract (ActivityResultContracts): the kind of request, 2 asks one permission.
package androidx.fragment.app;

public class C_2 {
    public final int kind;

    public C_2(int kind) {
        this.kind = kind;
    }
}
