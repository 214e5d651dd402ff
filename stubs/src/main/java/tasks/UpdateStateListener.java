// Stand-in for the Play Core task's success listener (here: the app update state).
package tasks;

public interface UpdateStateListener {
    void onUpdateStateChanged(Object updateState);
}
