/*
 * Touch listener for a dialog's view. Touches inside the content area pass through, and touches
 * outside it are forwarded to the Dialog as an outside event. The content bounds come from the
 * android.R.id.content view, shifted by the left and top of the Rect given at construction. The
 * result of dialog.onTouchEvent is returned.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left, top, touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect dialogSize) {
        this.dialog = dialog;
        this.left = dialogSize.left;
        this.top = dialogSize.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View dialogView, MotionEvent event) {
        View content = dialogView.findViewById(android.R.id.content);
        // The box is the content view's bounds within dialogView, shifted by the stored left and
        // top.
        RectF box = new RectF(
                left + content.getLeft(),
                top + content.getTop(),
                left + content.getLeft() + content.getWidth(),
                top + content.getTop() + content.getHeight());

        if (box.contains(event.getX(), event.getY())) {
            return false; // inside
        }

        // A copy is sent, so the original event is left unchanged for the caller.
        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before API 28 the copy becomes a down event placed touchSlop plus one pixel above and
        // left of the origin, so it still lies outside once the slop margin is allowed for.
        if (Build.VERSION.SDK_INT < 28) {
            newEvent.setAction(MotionEvent.ACTION_DOWN);
            newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        dialogView.performClick();
        return dialog.onTouchEvent(newEvent);
    }
}
