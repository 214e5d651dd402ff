/*
 * Starts MainActivity with a German SIM country and checks the first screen: the title, the phone
 * field prefilled with +49, the _de flag drawable, and that button0, button9, buttonS, buttonH and
 * buttonEnter exist.
 */
package com.alvatix.ez_dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWithGermanSimShowsDialPadWithGermanCode() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before setupActivity, which runs the start-up that fills the phone field.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("EZ-Dialer", activity.getTitle().toString());
        assertEquals("+49", activity.phoneInput.getText().toString());
        assertEquals(R.drawable._de, shadowOf(activity.flagView.getDrawable()).getCreatedFromResId());
        for (int key : new int[]{R.id.button0, R.id.button9, R.id.buttonS, R.id.buttonH, R.id.buttonEnter}) {
            assertNotNull(activity.findViewById(key));
        }
    }
}
