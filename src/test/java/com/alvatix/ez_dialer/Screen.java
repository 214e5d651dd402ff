/*
 * Drives MainActivity in Robolectric the way a user would and reads back what it shows. start sets
 * the SIM country on the shadow TelephonyManager, then builds and sets up the activity with the
 * given intent, then drains the main looper so that posted start-up work has run before any check.
 * click and press perform view clicks and idle after each one, so every click's posted work
 * finishes before the next click. toast reads the last message shown, however it was built.
 */
package com.alvatix.ez_dialer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helper: starts MainActivity as a user would and reads what it shows. */
final class Screen {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity start(String simCountry, Intent intent) {
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        shadowOf(activity).clearNextStartedActivities(); // the notification permission request
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void press(MainActivity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // Each character picks the view id named "button" plus that character, so "49" clicks
            // button4 and then button9; a character with no such id gets 0 from getIdentifier.
            click(activity, activity.getResources().getIdentifier("button" + key, "id", activity.getPackageName()));
        }
    }

    /** Text of the latest toast: the app's own toast view or a plain text toast. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view != null ? ((TextView) view.findViewById(R.id.textViewRoot)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }
}
