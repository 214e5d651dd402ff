// Stand-in for the Play Core task's failure listener.
package e2;

public interface FailureListener {
    void onFailure(Exception error);
}
