// Stand-in for the Play Core tasks helper: a task that has already failed.
package M1;

import e2.h;
import e2.m_2;

public final class a_2 {
    public static m_2 h(Exception error) {
        h source = new h();
        source.setException(error);
        return source.a;
    }
}
