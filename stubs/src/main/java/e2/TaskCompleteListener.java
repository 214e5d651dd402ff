// Stand-in for the Play Core task's completion listener.
package e2;

public interface TaskCompleteListener {
    void onComplete(m_2 task);
}
