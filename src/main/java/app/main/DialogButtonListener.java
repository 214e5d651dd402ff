/*
 * Click handler for a confirm-dialog button. It puts its stored number into the phone input with
 * the cursor at the end, closes activity.confirmDialog and clears the reference. If
 * activity.targetApp is non-empty, it then opens that app.
 */
package app.main;

import android.view.View;

import com.alvatix.ez_dialer.MainActivity;

import java.util.Objects;

public final class DialogButtonListener implements View.OnClickListener {
    public final String text;
    public final int index;
    public final MainActivity activity;

    public DialogButtonListener(MainActivity activity, String text, int index) {
        this.index = index;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        activity.phoneNumber = this.text;
        activity.phoneInput.setText(this.text);
        activity.phoneInput.setSelection(
                activity.phoneInput.getText().length());
        // Index 0 dismisses the dialog; any other index cancels it.
        if (index == 0) {
            activity.confirmDialog.dismiss();
        } else {
            activity.confirmDialog.cancel();
        }
        activity.confirmDialog = null;
        if (!Objects.equals(activity.targetApp, "")) {
            activity.openTargetApp();
        }
    }
}
