/*
 * One click handler for every button on the dialer screen, where the index fixed at construction
 * picks the action. Index 1 fills in the country dial code, 2 deletes, 3 pastes from the
 * clipboard, and 4, 5 and 6 set activity.targetApp and hand the number on. The remaining indices
 * type digits. All work goes through MainActivity's shared fields phoneInput, phoneNumber,
 * dialCode, countryIso and targetApp, which the other listeners here also read and write.
 */
package app.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alvatix.ez_dialer.MainActivity;
import com.alvatix.ez_dialer.R;

import location.CountryLocator;
import permission.Permissions;
import request.PermissionRequests;

public final class MainButtonClickListener implements View.OnClickListener {
    /**
     * Indices 0 and 7 to 14 type the digits 0 to 8 in that order; any index not listed in the
     * switch types 9.
     */
    public final int index;
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The soft keyboard is hidden first on every button. Digits go in at the selection
                // start, so a digit typed mid-number keeps the text after it.
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "0");
                break;
            case 1:
                MainActivity.hideKeyboard(activity);
                // When no country is known yet, this either requests location permission or
                // detects the country with a CountryCodeBillingListener, whose onCountryCode fills
                // the input as the else branch below does.
                if (activity.countryIso.isEmpty()) {
                    CountryCodeBillingListener callback =
                            new CountryCodeBillingListener(activity);
                    // Without coarse location permission, only the request with code 100 is made,
                    // and no detection runs on this press.
                    if (Permissions.check(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequests.request(
                                activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                100);
                    } else {
                        CountryLocator.detectCountry(activity, callback);
                    }
                } else {
                    // Input under 6 characters is reset to '+' and the dial code, so dial code 44
                    // gives '+44'. Longer text goes through autocorrectNumber. The cursor then
                    // moves to the end.
                    if (activity.phoneInput.getText().length() < 6) {
                        activity.phoneInput.setText("+" + activity.dialCode);
                    } else {
                        activity.phoneNumber = activity.autocorrectNumber(
                                activity.phoneInput.getText().toString());
                        activity.phoneInput.setText(activity.phoneNumber);
                    }
                    activity.phoneInput.setSelection(activity.phoneInput.getText().length());
                }
                break;
            case 2:
                MainActivity.hideKeyboard(activity);
                // delete one character, as the backspace key would
                activity.phoneInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            case 3:
                MainActivity.hideKeyboard(activity);
                // Cleared first so DialogButtonListener, which opens targetApp whenever it is
                // non-empty, opens nothing after a pasted number is confirmed. Only the link
                // branch below sets it again.
                activity.targetApp = "";
                ClipboardManager clipboard =
                        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Stays 'OK' on success; any other text is shown as a toast after the try block.
                String msgid = "OK";
                try {
                    ClipData clip = clipboard.getPrimaryClip();
                    if (clip == null) {
                        msgid = "Paste Error #3";
                    } else {
                        // Only the first clip item is read. A clip item without text gives a null
                        // getText and lands in the NullPointerException handler.
                        ClipData.Item item = clip.getItemAt(0);
                        String cbData = item.getText().toString();
                        // Every run of characters other than letters, digits and _ + @ . : / - is
                        // dropped. '+1 (555) 123-4567' becomes '+1555123-4567'.
                        cbData = cbData.replaceAll("[^\\p{Alpha}\\p{Digit}_+@.:/-]+", "");
                        // More than 32 characters left after filtering is rejected without
                        // touching the input.
                        if (cbData.length() > 32) {
                            msgid = "Invalid Content in Memory";
                        } else {
                            // phoneNumber takes the filtered text before the later checks, so it
                            // is set even when the paste is then rejected.
                            activity.phoneNumber = cbData;
                            // Fewer than 2 characters counts as empty.
                            if (cbData.isEmpty() || cbData.length() < 2) {
                                msgid = "Clipboard is Empty..";
                            } else {
                                // Text starting with '@' or containing t.me/, telegram.me/ or http
                                // is treated as a link and skips the number checks.
                                if (cbData.charAt(0) != '@' && !cbData.contains("t.me/") &&
                                        !cbData.contains("telegram.me/") && !cbData.contains(
                                        "http")) {
                                    // Keeps only digits and '+', so '+1555123-4567' gives
                                    // '+15551234567'.
                                    String pasteDataOriginal = cbData.replaceAll("[^0-9+]", "");
                                    // The word matches are case sensitive, so 'Phone' is kept and
                                    // counts against the number.
                                    cbData = cbData.replaceAll(" ", "").replaceAll("-",
                                            "").replaceAll("\\)", "").replaceAll("\\(",
                                            "").replaceAll(":", "").replaceAll("\\.",
                                            "").replaceAll(",", "").replaceAll("\n",
                                            "").replaceAll("PHONE", "").replaceAll("CELL",
                                            "").replaceAll("MOBILE", "").replaceAll("TEL", "");
                                    // diff counts surviving characters that are neither digits nor
                                    // '+'. '+1555123-4567' strips to '+15551234567', giving diff
                                    // 0, so it is accepted. 'Callmeat5551234' keeps 15 characters
                                    // against 7 digits, giving diff 8, so it is rejected. Fewer
                                    // than 3 digits is also rejected.
                                    int diff = cbData.length() - pasteDataOriginal.length();
                                    if (diff > 2 || pasteDataOriginal.length() < 3) {
                                        msgid = "Invalid mobile number in Memory!";
                                    } else {
                                        // A leading '+' means the number already carries a country
                                        // code, so it goes into the input unchanged.
                                        if (pasteDataOriginal.charAt(0) == '+') {
                                            activity.phoneNumber = pasteDataOriginal;
                                            activity.phoneInput.setText(pasteDataOriginal);
                                        } else if (!activity.dialCode.equals("")) {
                                            // The dialog is offered only when the autocorrected
                                            // number differs from both the current input and the
                                            // pasted digits. Otherwise the input text is left as
                                            // it was.
                                            activity.phoneNumber = activity.autocorrectNumber(
                                                    pasteDataOriginal);
                                            if (!activity.phoneNumber.equals(
                                                    activity.phoneInput.getText().toString())
                                                    && !pasteDataOriginal.equals(
                                                    activity.phoneNumber)) {
                                                // show the copied number and its autocorrection
                                                String confirmText = "Copied number:\n" + cbData +
                                                        "\n\nAutocorrection:\n" + activity.phoneNumber;
                                                int greenColor = activity.getResources().getColor(
                                                        R.color.GreenColor);
                                                int redColor = activity.getResources().getColor(
                                                        R.color.RedColor);
                                                // For copied '5551234', ':\n' is at 13, so the
                                                // header starts at 15 and ends at the '\n\n' at 22.
                                                // The body starts 5 past 'ion:\n' and runs to the
                                                // end. cbData holds no ':' or line break, so these
                                                // searches find only the fixed labels.
                                                int headerStartIndex = confirmText.indexOf(":" + "\n")
                                                        + 2;
                                                int headerEndIndex = confirmText.indexOf("\n" + "\n");
                                                int bodyStartIndex = confirmText.indexOf(
                                                        "ion" + ":" + "\n") + 5;
                                                int bodyEndIndex = confirmText.length();
                                                SpannableString spannable =
                                                        new SpannableString(confirmText);
                                                ForegroundColorSpan foregroundColorSpan1 =
                                                        new ForegroundColorSpan(greenColor);
                                                ForegroundColorSpan foregroundColorSpan2 =
                                                        new ForegroundColorSpan(redColor);
                                                // Both parts are enlarged 1.4 times; the copied text
                                                // is green and the autocorrection red.
                                                spannable.setSpan(
                                                        new RelativeSizeSpan(1.4F), headerStartIndex,
                                                        headerEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannable.setSpan(
                                                        new RelativeSizeSpan(1.4F), bodyStartIndex,
                                                        bodyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannable.setSpan(
                                                        foregroundColorSpan1, headerStartIndex,
                                                        headerEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                spannable.setSpan(
                                                        foregroundColorSpan2, bodyStartIndex,
                                                        bodyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                // ask the user to confirm replacing the input
                                                activity.showConfirmDialog(pasteDataOriginal,
                                                                           activity.phoneNumber,
                                                                           spannable);
                                            }
                                        } else {
                                            // no dial code known: the user has to add it
                                            activity.phoneNumber = pasteDataOriginal;
                                            activity.phoneInput.setText(pasteDataOriginal);
                                            activity.showToast("Remember to add country code");
                                        }
                                        // Every accepted numeric paste ends with the cursor after
                                        // the input's text.
                                        activity.phoneInput.setSelection(
                                                activity.phoneInput.getText().length());
                                    }
                                } else {
                                    // Links go into the input as filtered and are opened right
                                    // away.
                                    activity.phoneNumber = cbData;
                                    activity.phoneInput.setText(cbData);
                                    activity.targetApp = "TL";
                                    activity.openTargetApp();
                                }
                            }
                        }
                    }
                } catch (NullPointerException error) {
                    // Failures are logged and reported through msgid, so exceptions do not
                    // propagate out of the click.
                    Log.e("MainActivity",
                            "Nilo: pasteMemory: maybe Clipboard is Empty, NullPointerException: " +
                                    Log.getStackTraceString(error));
                    msgid = "Paste Error.";
                } catch (Exception error) {
                    Log.e("MainActivity",
                            "Nilo: pasteMemory: general error: " + Log.getStackTraceString(error));
                    msgid = "Paste Error..";
                }
                if (!msgid.equals("OK")) {
                    activity.showToast(msgid);
                }
                break;
            case 4:
                MainActivity.hideKeyboard(activity);
                // The number needs at least 5 characters after trimming and removing '+', so
                // '+1234' is refused. phoneNumber keeps the untrimmed text, while
                // processPhoneInput gets the trimmed text.
                String phone = activity.phoneInput.getText().toString().trim().replace("+", "");
                if (phone.length() < 5) {
                    activity.showToast("Pls. enter a valid phone number");
                } else {
                    activity.phoneNumber = activity.phoneInput.getText().toString();
                    activity.targetApp = "WA";
                    MainActivity.processPhoneInput(activity,
                                                   activity.phoneInput.getText().toString().trim());
                }
                break;
            case 5:
                // Same checks as the previous case, differing only in the targetApp value.
                MainActivity.hideKeyboard(activity);
                String pn = activity.phoneInput.getText().toString().trim().replace("+", "");
                if (pn.length() < 5) {
                    activity.showToast("Pls. enter a valid phone number");
                } else {
                    activity.phoneNumber = activity.phoneInput.getText().toString();
                    activity.targetApp = "BZ";
                    MainActivity.processPhoneInput(activity,
                                                   activity.phoneInput.getText().toString().trim());
                }
                break;
            case 6:
                MainActivity.hideKeyboard(activity);
                // Trimmed text is stored. A bare '+' with the dial code, or anything under 4
                // characters, is refused. Any other text goes to openTargetApp with targetApp
                // 'TL'.
                activity.phoneNumber = activity.phoneInput.getText().toString().trim();
                if (activity.phoneNumber.equals("+" + activity.dialCode) ||
                        activity.phoneNumber.length() < 4) {
                    activity.showToast(
                            "Please enter a Telegram userID, channel URL, or phone#");
                } else {
                    activity.targetApp = "TL";
                    activity.openTargetApp();
                }
                break;
            case 7:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "1");
                break;
            case 8:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "2");
                break;
            case 9:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "3");
                break;
            case 10:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "4");
                break;
            case 11:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "5");
                break;
            case 12:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "6");
                break;
            case 13:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "7");
                break;
            case 14:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "8");
                break;
            // Index 15 and any other unlisted index type 9.
            default:
                MainActivity.hideKeyboard(activity);
                activity.phoneInput.getText().insert(activity.phoneInput.getSelectionStart(), "9");
                break;
        }
    }
}
