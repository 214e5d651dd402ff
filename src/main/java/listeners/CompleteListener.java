/*
 * Finishes the in-app review request. A task without an exception has its result cast to
 * ReviewInfo and passed, with the activity, to the manager's launchReviewFlow; a failed task only
 * logs its exception. PlayCoreTest matches both log texts.
 */
package listeners;

import android.util.Log;

import com.alvatix.ez_dialer.MainActivity;

import J0.c_2;
import e2.TaskCompleteListener;
import e2.m_2;
import review.ReviewInfo;

public final class CompleteListener implements TaskCompleteListener {
    public final MainActivity activity;
    public final c_2 manager;

    public CompleteListener(MainActivity activity, int kind, c_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(m_2 task) {
        if (task.exception == null) {
            Log.d("MainActivity", "Review info received, launching the review flow");
            manager.launchReviewFlow(activity, (ReviewInfo) task.result);
        } else {
            Log.e("MainActivity", "In-app review request failed: " + task.exception);
        }
    }
}
