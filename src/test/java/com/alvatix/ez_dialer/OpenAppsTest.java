/*
 * Robolectric tests of the three keys that open a messenger chat for the entered number or id, and
 * of the hash key that pastes clipboard content. A package counts as installed once install
 * registers it; opened reads back the next started intent, and toastOf lets a toast check wrap the
 * action that causes it.
 */
package com.alvatix.ez_dialer;

import static com.alvatix.ez_dialer.Screen.app;
import static com.alvatix.ez_dialer.Screen.click;
import static com.alvatix.ez_dialer.Screen.start;
import static com.alvatix.ez_dialer.Screen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class OpenAppsTest {

    /**
     * Registers a main activity with a default-category https VIEW filter; before this call, each
     * key answers with its not-installed toast.
     */
    static void install(String packageName) {
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        packages.addIntentFilterForActivity(main, links);
    }

    static MainActivity enter(String number, int key) {
        MainActivity activity = start("de", null);
        activity.phoneInput.setText(number);
        click(activity, key);
        return activity;
    }

    static String opened(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getPackage() + " " + intent.getDataString();
    }

    static void answerDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        Screen.idle();
    }

    @Test
    public void whatsAppKeyChecksCorrectsAndOpensWithAnalytics() {
        // Too few digits, or letters in the number, each stop with their own toast; a valid number
        // with the messenger missing gives a toast and starts nothing.
        assertEquals("Pls. enter a valid phone number", toastOf(enter("+4912", R.id.buttonEnter)));
        assertEquals("Invalid Phone number!", toastOf(enter("+49 12 ab", R.id.buttonEnter)));
        MainActivity activity = enter("+4915112345678", R.id.buttonEnter);
        assertEquals("WhatsApp is not installed on your phone.", toast());
        assertNull(opened(activity));

        install("com.whatsapp");
        // A local number opens a confirmation dialog whose first span colours the typed
        // 015112345678 with GreenColor and whose second colours the corrected +4915112345678 with
        // RedColor.
        activity = enter("015112345678", R.id.buttonEnter);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textMyDia_message);
        Spanned text = (Spanned) message.getText();
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals("015112345678", text.subSequence(text.getSpanStart(colours[0]), text.getSpanEnd(colours[0])).toString());
        assertEquals(activity.getResources().getColor(R.color.GreenColor), colours[0].getForegroundColor());
        assertEquals("+4915112345678", text.subSequence(text.getSpanStart(colours[1]), text.getSpanEnd(colours[1])).toString());
        assertEquals(activity.getResources().getColor(R.color.RedColor), colours[1].getForegroundColor());
        // OK opens the chat with the corrected digits, without the plus, and logs an analytics
        // event under the FA tag carrying phone, app name, Pro flag and country.
        answerDialog(R.id.buttonMyDia_ok);
        assertEquals("com.whatsapp https://wa.me/4915112345678?text=", opened(activity));
        String event = ShadowLog.getLogsForTag("FA").get(ShadowLog.getLogsForTag("FA").size() - 1).msg;
        assertTrue(event, event.contains("jonas_open_wa") && event.contains("phone=+4915112345678")
                && event.contains("app_name=WA") && event.contains("is_pro=false") && event.contains("country_iso=DE"));

        // Cancel opens the chat with the number as typed; an already international number opens
        // directly with no dialog.
        activity = enter("015112345678", R.id.buttonEnter);
        answerDialog(R.id.buttonMyDia_cancel);
        assertEquals("com.whatsapp https://wa.me/015112345678?text=", opened(activity));
        assertEquals("com.whatsapp https://wa.me/4915112345678?text=", opened(enter("+4915112345678", R.id.buttonEnter)));
    }

    @Test
    public void businessAndTelegramKeysOpenTheirApps() {
        assertEquals("WhatsApp Biz. is not installed on your phone.", toastOf(enter("+4915112345678", R.id.buttonContacts)));
        install("com.whatsapp.w4b");
        assertEquals("com.whatsapp.w4b https://wa.me/4915112345678?text=", opened(enter("+4915112345678", R.id.buttonContacts)));
        assertTrue(ShadowLog.getLogsForTag("FA").toString().contains("jonas_open_bz"));

        // The third key needs more than a bare prefix. Validity is checked before installation:
        // the too-long id, with 36 characters after the @, gets its invalid toast while the app is
        // still missing.
        assertEquals("Please enter a Telegram userID, channel URL, or phone#", toastOf(enter("+49", R.id.buttonMenu)));
        assertEquals("Telegram is not installed on your phone.", toastOf(enter("@durov", R.id.buttonMenu)));
        String longId = "@abcdefghijklmnopqrstuvwxyz0123456789";
        assertEquals("Invalid Telegram id: " + longId, toastOf(enter(longId, R.id.buttonMenu)));
        install("org.telegram.messenger");
        // Once installed, an @ handle opens a link with an empty text parameter, while a full
        // channel URL opens unchanged.
        assertEquals("org.telegram.messenger https://t.me/durov?text=", opened(enter("@durov", R.id.buttonMenu)));
        assertEquals("org.telegram.messenger https://t.me/news", opened(enter("https://t.me/news", R.id.buttonMenu)));
        assertTrue(ShadowLog.getLogsForTag("FA").toString().contains("jonas_open_tl"));
    }

    static MainActivity paste(String sim, String clip) {
        MainActivity activity = start(sim, null);
        if (clip != null) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("number", clip));
        }
        click(activity, R.id.buttonH);
        return activity;
    }

    @Test
    public void hashKeyPastesEachKindOfClip() {
        // Each rejected clip has its own toast: no clip set, one character, 33 digits, and words
        // around a number.
        assertEquals("Paste Error #3", toastOf(paste("de", null)));
        assertEquals("Clipboard is Empty..", toastOf(paste("de", "1")));
        assertEquals("Invalid Content in Memory", toastOf(paste("de", "123456789012345678901234567890123")));
        assertEquals("Invalid mobile number in Memory!", toastOf(paste("de", "call me at 0151")));
        // A clip already starting with + loses its spaces and dashes and goes into the field with
        // no dialog. A local number asks first: OK stores the corrected form without opening any
        // app, and cancel keeps the digits as copied.
        assertEquals("+4915112345678", paste("de", "+49 151 1234-5678").phoneInput.getText().toString());

        MainActivity activity = paste("de", "0151 12345678");
        answerDialog(R.id.buttonMyDia_ok);
        assertEquals("+4915112345678", activity.phoneInput.getText().toString());
        assertNull(opened(activity));
        activity = paste("de", "0151 12345678");
        answerDialog(R.id.buttonMyDia_cancel);
        assertEquals("015112345678", activity.phoneInput.getText().toString());

        // With preferences cleared and an empty start country, a local number is kept as copied
        // and a toast reminds the user to add the country code.
        app().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().clear().commit();
        activity = paste("", "0151 12345678");
        assertEquals("Remember to add country code", toast());
        assertEquals("015112345678", activity.phoneInput.getText().toString());

        install("org.telegram.messenger");
        assertEquals("org.telegram.messenger https://t.me/durov?text=", opened(paste("de", "@durov")));
    }

    /**
     * Ignores its argument; Java evaluates the argument first, so the wrapped action has run
     * before the latest toast is read.
     */
    static String toastOf(MainActivity activity) {
        return toast();
    }
}
