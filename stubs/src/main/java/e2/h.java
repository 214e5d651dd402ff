// Stand-in for the Play Core task completion source.
package e2;

public class h {
    public final m_2 a = new m_2();

    public void setResult(Object result) {
        a.finish(result, null);
    }

    public void setException(Exception error) {
        a.finish(null, error);
    }
}
