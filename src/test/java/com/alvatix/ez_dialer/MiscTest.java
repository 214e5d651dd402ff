/*
 * Robolectric tests of smaller MainActivity behaviour: the notification permission request at
 * start, back and resume handling, and DialogOutsideTouchListener's cancel on an outside touch.
 */
package com.alvatix.ez_dialer;

import static com.alvatix.ez_dialer.Screen.idle;
import static com.alvatix.ez_dialer.Screen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import app.dialog.DialogOutsideTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    @Test
    public void startAsksForNotificationsAndAnswerReachesCallback() {
        MainActivity activity = start("de", null);
        // The answer is fed back with the request's own code and permissions; the log line
        // matching SimpleCallbacks.onResult shows the result reached its callback.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowLog.getLogsForTag("MainActivity").toString().contains("Notification permission granted: true"));
    }

    @Test
    public void backMovesTaskToBackAndResumeSetsEnglish() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Back must send the task to the background without finishing the activity.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        // A German default locale is forced back to English by pause and resume, both in
        // Locale.getDefault and in the resources' configuration.
        Locale.setDefault(Locale.GERMAN);
        controller.pause().resume();
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
    }

    /**
     * Builds a single-pointer event with equal down and event times and no meta state.
     */
    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void touchOutsideDialogContentCancelsItAndInsideIsNotConsumed() {
        MainActivity activity = start("de", null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new TextView(activity));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        idle();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        // The content is laid out from 0 to 100 on each side, while the listener gets a rect from
        // 10 to 110.
        content.layout(0, 0, 100, 100);
        DialogOutsideTouchListener listener = new DialogOutsideTouchListener(dialog, new Rect(10, 10, 110, 110));

        // (50, 50) lies inside both boxes, so the touch is passed on and the dialog stays; (300,
        // 300) lies outside both, so the touch is consumed and the dialog is canceled.
        assertFalse(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, 50, 50)));
        assertTrue(dialog.isShowing());
        assertTrue(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, 300, 300)));
        assertFalse(dialog.isShowing());
    }
}
