// Stand-in for androidx.activity.result.ActivityResultCallback: receives a launcher's answer.
package androidx.activity.result;

public interface ResultCallback {
    void onResult(Object result);
}
