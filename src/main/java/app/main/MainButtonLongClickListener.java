/*
 * Long-press handler that resets the phone input. Index 0 leaves only '+'; any other index leaves
 * '+' followed by activity.dialCode. The keyboard is hidden and the cursor moved to the end.
 */
package app.main;

import android.view.View;

import com.alvatix.ez_dialer.MainActivity;

public final class MainButtonLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final MainActivity activity;

    public MainButtonLongClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.setText("+");
                activity.phoneInput.setSelection(activity.phoneInput.getText().length());
                break;
            default:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.setText("+" + activity.dialCode);
                activity.phoneInput.setSelection(activity.phoneInput.getText().length());
                break;
        }
        // Returning true consumes the long press, so the button's click handler does not also run
        // for it.
        return true;
    }
}
