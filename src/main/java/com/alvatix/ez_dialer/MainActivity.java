/*
 * Turns keypad input into a dialable number or a Telegram username and opens WhatsApp, WhatsApp
 * Business or Telegram with a view intent, choosing the app from the code held in targetApp.
 * onCreate restores the pro flag, country ISO and a per-version run counter from the
 * "MainActivity" preferences file, loads the country's dialing rules with loadCountry, and wires
 * the keypad to shared listener classes. On Enter, processPhoneInput strips the input, runs
 * autocorrectNumber against the country fields, and then either asks the user through
 * showConfirmDialog or goes straight to openTargetApp. The country fields are written only by
 * loadCountry and read by autocorrectNumber, so a country must be loaded before correction means
 * anything. Free users also get ad SDK setup and interstitials timed through lastAdShownTime, and
 * onPurchaseSuccess switches the activity to pro.
 */
package com.alvatix.ez_dialer;

import F2.d_2;

import G2.j_2;
import G2.p_2;

import J0.c_2;

import J2.e;

import billing.BillingConnection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.C_2;

import ads.BannerView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.m8;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import e2.m_2;

import g.g_2;
import g.i_2;

import j1.C0_2;
import j1.D0_2;
import j1.o_2;
import j1.r_2;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import l.l_2;
import l.v_2;

import interstitial.FullScreenAd;

import org.json.JSONObject;

import ads.AdState;
import ads.LoadRequest;
import ads.RequestBuilder;
import app.main.AdLoadCallback;
import app.main.BannerAdSetup;
import app.main.CountryCodeBillingListener;
import app.main.DialogButtonListener;
import app.main.InitCallback;
import app.main.MainButtonClickListener;
import app.main.MainButtonLongClickListener;
import app.main.PurchaseFlowLauncher;
import app.main.PurchaseUpdateListener;
import callbacks.SimpleCallbacks;
import listeners.CompleteListener;
import location.CountryLocator;
import permission.Permissions;

import v.f_2;

/**
 * Country dialing rules, the current number and the pending target app live in public fields that
 * the methods below share; loadCountry fills the country fields and autocorrectNumber and
 * openTargetApp consume them.
 */
public class MainActivity extends i_2 {

    /**
     * Holds the package version code as text, taken from the long version code on API 28 and later
     * and from versionCode before that; it stays empty if the lookup fails, and it forms part of
     * the run-counter preference key.
     */
    public static String appVersion = "";
    /**
     * Elapsed-realtime milliseconds of the last interstitial start or show; it is static, so the
     * value outlives a single activity instance within the process, and onStart requires at least
     * 180,000 ms to have passed since it.
     */
    public static long lastAdShownTime = 0;
    /**
     * Every country field starts empty, and an empty dialCode switches off all of
     * autocorrectNumber because diallingLen is then 0; openTargetApp accepts targetApp values
     * "WA", "BZ" and "TL".
     */
    public String phoneNumber = "", countryIso = "", dialCode = "", trunkPrefix = "", localPrefix = "", numberLengthSpec = "", targetApp;
    public ImageView flagView;

    /**
     * expectedLength is recomputed from numberLengthSpec on every autocorrectNumber call; runCount
     * is the number of launches of the current app version, including this one.
     */
    public int expectedLength = 0,runCount;

    public EditText phoneInput;
    /**
     * Boxed flag loaded from preferences in onCreate and set to true in onPurchaseSuccess; when it
     * is true, ads, the startup interstitial and the menu's buy item are skipped.
     */
    public Boolean isPro = false;
    /**
     * At most one confirmDialog is shown at a time; splashDialog is set back to null once
     * dismissed, which makes later dismissSplash calls do nothing.
     */
    public Dialog confirmDialog, splashDialog;
    public FirebaseAnalytics analytics;
    public BillingConnection billingHelper;
    public BannerView bannerView;
    public FullScreenAd interstitialAd;

    /**
     * Only initialized here; onPause and onStart both skip interstitial work while it is true.
     */
    public boolean adInProgress;

    public d_2 appUpdateManager;
    /**
     * View that takes focus after hideKeyboard closes the keyboard; onCreate sets it, so
     * hideKeyboard must not run before onCreate.
     */
    public View focusView;

    /**
     * Starts with no target app, zero runs and no ad in progress; onCreate later replaces runCount
     * with the stored count plus one.
     */
    public MainActivity() {
        B_3.z.e("androidx:appcompat", new g_2(this));
        g(new g.h(this));
        this.targetApp = "";
        this.runCount = 0;
        this.adInProgress = false;
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus, and skips that step when
     * nothing is focused.
     */
    public static void hideKeyboard(final MainActivity activity) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Focus moves to focusView even when no view was focused before, so the phone field does
        // not get focus back.
        activity.focusView.requestFocus();
    }

    /**
     * Static entry point for a submitted number: characters other than digits and '+' are
     * stripped, so "+49 (0)171-1234567" becomes "+4901711234567" before any check runs.
     */
    public static void processPhoneInput(MainActivity activity, String allNumbersOnly) {
        allNumbersOnly = allNumbersOnly.replaceAll("[^0-9+]", "");  // make sure the string is only numbers 0-9 or + symbol

        //check if entered number have at least 6 digits
        if (allNumbersOnly.length() < 6) {
            // Length is measured after stripping and counts the '+', so "+12345" passes with 6
            // characters while "12 34 5" is rejected with 5 digits.
            activity.showToast("Invalid Phone number!");
            return;
        }

        // Correction depends on whatever country loadCountry stored last; a result that differs
        // from the input needs the user to confirm it.
        String autoCorrectedNumber = activity.autocorrectNumber(allNumbersOnly);
        //check if number is autocorrected
        if (!allNumbersOnly.equals(autoCorrectedNumber)) {
            //Show autocorrection option to user,
            Resources resources = activity.getResources();

            // The input holds only digits and '+', so the label markers cannot appear inside it.
            // For input "0171234567", ":\n" is found at 14, giving startPosA 16, and "\n\n" at 26
            // is endPosA; "ion:\n" is first found at 39 inside "Autocorrection", giving startPosB
            // 44, and the corrected number runs from 44 to the end.
            String messageDialog = "Original input:\n" + allNumbersOnly + "\n\n" + "Autocorrection:\n" + autoCorrectedNumber;
            int startPosA = messageDialog.indexOf(":\n") + 2;
            int endPosA = messageDialog.indexOf("\n\n");
            int startPosB = messageDialog.indexOf("ion:\n") + 5;
            int endPosB = messageDialog.length();

            // The original number is colored green and the correction red, and both are enlarged
            // 1.4 times so the two numbers stand out from their labels.
            int greenColor = resources.getColor(R.color.GreenColor);
            int redColor = resources.getColor(R.color.RedColor);

            SpannableString ss = new SpannableString(messageDialog);
            ss.setSpan(new ForegroundColorSpan(greenColor), startPosA, endPosA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(redColor), startPosB, endPosB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.4F), startPosA, endPosA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.4F), startPosB, endPosB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dialog's OK and Cancel listeners receive the corrected and the original number,
            // so the choice between them is made there and not here.
            activity.showConfirmDialog(allNumbersOnly, autoCorrectedNumber, ss);
        } else {
            // The unchanged number is stored and written back to the input box, and openTargetApp
            // then reads it again from that box.
            activity.phoneNumber = allNumbersOnly;
            activity.phoneInput.setText(allNumbersOnly);
            activity.openTargetApp();
        }

    }

    /**
     * Always re-reads the number from the input box, keeping letters, digits and _+@.:/- so
     * Telegram usernames and t.me links survive. It then dispatches on targetApp and logs an
     * analytics event after any of the three known targets, even when that app was missing or the
     * Telegram id was rejected.
     */
    public void openTargetApp() {
        //if the user pressed on app icons instead of pressing Enter
        //we don't yet have the phone number in variable phoneNumber
        //so we read the phonenumber from phoneInput.Text and set phoneNumber
        phoneNumber = phoneInput.getText().toString().replaceAll("[^\\p{Alpha}\\p{Digit}_+@.:/-]+", "");

        // Writing the filtered text back and then moving the selection to its length leaves the
        // cursor after the last character.
        phoneInput.setText(phoneNumber);
        phoneInput.setSelection(phoneInput.getText().length());
        // An empty target returns before any intent or analytics event is created; targetApp is
        // already empty, so nothing needs clearing.
        if (Objects.equals(targetApp, "")) {
            showToast("app_to_open is Empty");
            return;
        }

        if (Objects.equals(targetApp, "WA")) {
            String phone = phoneNumber.replaceAll("[^0-9]", "");    //Strip any thing except [Num] 0,1,2,3,4,5,6,7,8,9
            try {
                PackageManager packageManager = this.getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                String url = "https://wa.me/" + phone + "?text=";
                // Binding the intent to the WhatsApp package means resolveActivity returns null
                // when the app is absent, and a toast is shown instead of starting an intent that
                // nothing can handle.
                i.setPackage("com.whatsapp");
                i.setData(Uri.parse(url));
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i);
                } else {
                    showToast("WhatsApp is not installed on your phone.");
                }
            } catch (Exception e) {
                Log.e("MainActivity", "Jonas: WhatsApp is not installed on your phone, error: " + Log.getStackTraceString(e));
                showToast("WhatsApp is not installed on your phone.");
            }
        } else if (Objects.equals(targetApp, "BZ")) {
            String phone = phoneNumber.replaceAll("[^0-9]", "");    //Strip any thing except [Num] 0,1,2,3,4,5,6,7,8,9
            try {
                PackageManager packageManager = this.getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                String url = "https://wa.me/" + phone + "?text=";
                // Same link format as the WhatsApp branch, but the intent is bound to the Business
                // package, so each app is reached only through its own package.
                i.setPackage("com.whatsapp.w4b");
                i.setData(Uri.parse(url));
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i);
                } else {
                    showToast("WhatsApp Biz. is not installed on your phone.");
                }
            } catch (Exception e) {
                showToast("WhatsApp Biz. is not installed on your phone.");
                Log.e("MainActivity", "Jonas: WhatsApp Biz. is not installed on your phone: " + Log.getStackTraceString(e));
            }
        } else if (Objects.equals(targetApp, "TL")) {
            // Telegram keeps letters, '@' and link characters, and accepts 3 to 32 characters
            // including any '@' or link text the user typed.
            String username =phoneNumber.replaceAll("[^\\p{Alpha}\\p{Digit}_+@.:/-]+", "");
            if(username.trim().length() < 3 || username.trim().length() > 32)
            {
                //check for invalid username
                showToast("Invalid Telegram id: " + username);
            }else {
                // if the username is already a link just use it, else build a link.
                if (!username.contains("t.me/") && !username.contains("telegram.me/") && !username.contains("http")) {
                    username = "https://t.me/" +
                            username.replaceAll("@", "") + "?text=";
                }
                PackageManager packageManager = this.getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Bound to the Telegram package, so a missing app is reported by the
                // resolveActivity check and not by an exception.
                i.setPackage("org.telegram.messenger");
                i.setData(Uri.parse(username));
                if (i.resolveActivity(packageManager) != null) {
                    startActivity(i);
                } else {
                    showToast("Telegram is not installed on your phone.");
                }

            }
        } else {
            // Any targetApp other than the three known codes ends here; the target is cleared and
            // the method returns before the analytics event below, so unknown codes are never
            // logged.
            showToast("Country code is missing");
            Bundle bundle = new Bundle();
            bundle.putString("easydialer_err", "missing Country code");
            bundle.putBoolean("is_pro", isPro);
            targetApp = "";
            return;
        }

        // The event carries the filtered number, the target code, the pro flag and the country
        // ISO, and its name is a fixed prefix plus the lowercase target code.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);
        bundle.putString("app_name", targetApp);
        bundle.putBoolean("is_pro", isPro);
        bundle.putString("country_iso", countryIso);
        g0_2 measurement = analytics.a;
        measurement.f(new n0_2(measurement, null, "jonas_open_" + targetApp.toLowerCase(), bundle, false));
        // Cleared after every attempt, so the next call to openTargetApp needs a target chosen
        // again.
        targetApp = "";

    }

    /**
     * Adjusts the top and bottom margins of the main layout.
     */
    public void adjustLayoutMargins() {
        // Sets the root toolbar layout's margins to 8 dp at the bottom and 68 dp at the top; the
        // view's layout params must be MarginLayoutParams for the cast to work.
        View view = findViewById(R.id.toolbar_layout_root);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        int beforePixelsBottom = 8;
        // applyDimension scales by screen density and the cast truncates, so at density 2.0 the
        // margins become 16 px at the bottom and 136 px at the top.
        int afterPixelsBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, beforePixelsBottom, this.getResources().getDisplayMetrics());
        int beforePixelsTop = 68;
        int afterPixelsTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, beforePixelsTop, this.getResources().getDisplayMetrics());

        params.bottomMargin = afterPixelsBottom;
        params.topMargin = afterPixelsTop;

        view.setLayoutParams(params);
    }

    /**
     * Requests an in-app review on selected run counts.
     */
    public boolean requestInAppReview() {
        //check if we request for review at this runCount
        if (runCount != 10 && runCount != 25 && runCount != 45 && runCount != 70) {
            // Only runs 10, 25, 45 and 70 of the current app version qualify. Because the counter
            // key includes appVersion, a new version starts the schedule again, and onCreate uses
            // a true result to skip the startup interstitial.
            return false;
        }

        // Falls back to the activity itself when no application context is available.
        Context context = this.getApplicationContext();
        if (context == null) {
            context = this;
        }
        final c_2 manager = new c_2(new J2.g_2(context));
        J2.g_2 reviewService = manager.y;
        j_2 logger = J2.g_2.c;
        logger.d("requestInAppReview (%s)", new Object[]{reviewService.b});
        K2.h connection = reviewService.a;
        m_2 request;
        // With no service connection, an error message with code -1 is built, adding its known
        // description only when the error map has an entry for -1, and it is wrapped in a task;
        // either branch leaves a task in request.
        if (connection == null) {
            // Play Store is not available, so the request fails right away
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", j_2.f(logger.y, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            HashMap errorMessages = L2.a_2.a;
            Integer errorCode = -1;
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                            : f_2.b((String) errorMessages.get(errorCode),
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            (String) L2.a_2.b.get(errorCode), ")"));
            request = M1.a_2.h(new J2.a_2(new Status(-1, message, null, null)));
        } else {
            // With a connection, a fresh task source is created, work is posted through the
            // connection, and the source's task becomes the request that completes later.
            e2.h taskSource = new e2.h();
            connection.a().post(new K2.f_2(connection, taskSource, taskSource, new e(reviewService, taskSource, taskSource)));
            request = taskSource.a;
        }
        // Completion handling is attached to whichever task the branch produced; the method
        // returns true once the request is set up, not when the user finishes.
        request.a(new CompleteListener(this, 9, manager));

        return true;
    }

    /**
     * Ignores empty codes, uppercases the code and stores it asynchronously with apply; the
     * reassignment changes only the parameter, so the countryIso field is left to the caller.
     */
    public void saveCountryIso(String countryIso) {
        if (countryIso.isEmpty()) {
            return;
        }
        countryIso = countryIso.toUpperCase();
        SharedPreferences pref = this.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("country_iso", countryIso);
        editor.apply();
    }

    /**
     * Builds a long, centered toast from the main_toast layout using the application context, so
     * it can still be created while the activity's window is changing.
     */
    public void showToast(String message) {
        Context context = getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.main_toast, null);
        TextView text = layout.findViewById(R.id.textViewRoot);
        text.setText(message);
        // Padding is 40 raw pixels on every side, not dp, so it looks smaller on dense screens.
        text.setPadding(40, 40, 40, 40);
        text.setTextSize(18);
        text.setTypeface(null, Typeface.BOLD);
        text.setGravity(Gravity.CENTER);

        text.setTextColor(this.getResources().getColor(R.color.WhiteColor));

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Request code 100 is treated as the update flow; a result other than OK is only logged and
     * the app carries on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode != RESULT_OK) {
            Log.d("InAppUpdate", "Immediate update flow failed! Result code: " + resultCode);
        }
    }

    /**
     * Sends the whole task to the background without finishing the activity, so fields such as the
     * typed number and the country survive until the system ends the process.
     */
    @Override
    public void onBackPressed() {
        // Keep the app running in the background instead of finishing it
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Set up a full screen dialog while we load everything
        splashDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The full-screen splash is shown before the main layout is inflated so it covers setup;
        // it can be cancelled, and it is otherwise closed by dismissSplash on the pro path, on the
        // first run or on a run that requests the in-app prompt.
        splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        splashDialog.setContentView(R.layout.my_splashscreen);
        splashDialog.setCancelable(true);
        splashDialog.show();
        // Analytics must exist before openTargetApp runs, because every successful dispatch logs
        // through it.
        analytics = FirebaseAnalytics.getInstance(getApplicationContext());

        setContentView(R.layout.activity_main);

        // ---- hide phone softKeyboard ------
        focusView = findViewById(R.id.editText_root);

        // If the package lookup fails, the version stays empty and the run counter uses the key
        // "appRunCounter_v".
        String versionName = "";

        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionName = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionName = String.valueOf(packageInfo.versionCode);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        MainActivity.appVersion =  versionName;


        // The same "MainActivity" preferences file is also written by saveCountryIso and
        // onPurchaseSuccess, so the pro flag and country stay in step across launches.
        SharedPreferences pref = this.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        this.isPro = pref.getBoolean("alvatix.ez_dialer.isPro", false);
        this.countryIso = pref.getString("country_iso", "");

        // For version code 57 the key is "appRunCounter_v57"; a stored 3 gives runCount 4, which
        // is written back, and the first launch of a version gives 1.
        String v_code_key = "appRunCounter_v" + appVersion;
        runCount = pref.getInt(v_code_key, 0) + 1;

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(v_code_key, runCount);
        editor.apply();

        androidx.activity.result.c_2 requestPermissionLauncher =
                k(new SimpleCallbacks(24), new C_2(2)
                );

        // POST_NOTIFICATIONS is a runtime permission only from API 33, and it is requested only
        // when not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Permissions.check(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.n(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // The layout is not resized when the keyboard appears and the keyboard starts hidden; the
        // status and navigation bars are set to black.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.getWindow().setStatusBarColor(Color.BLACK);
        this.getWindow().setNavigationBarColor(Color.BLACK);

        // Pro users skip all ad setup: the margins are set at once, the splash is closed right
        // away, and requestInAppReview may still run.
        if (this.isPro) {
            this.setTitle("EZ-Dialer Pro");
            adjustLayoutMargins();
            dismissSplash();

            requestInAppReview();
        } else {
            this.setTitle("EZ-Dialer");

            // Initialize the ads SDK, the listener is notified once it is ready
            BannerAdSetup initListener = new BannerAdSetup(this);
            D0_2 adsClient = D0_2.e();
            initialize:
            {
                // Under the first lock, the listener may only be queued or the banner set up
                // directly; break initialize then leaves the labelled block, so the second
                // synchronized section runs only when neither flag was set.
                synchronized (adsClient.a) {
                    if (adsClient.c) {
                        adsClient.b.add(initListener);
                        break initialize;
                    }
                    if (adsClient.d) {
                        adsClient.d();
                        initListener.setUpBanner();
                        break initialize;
                    }
                    adsClient.c = true;
                    adsClient.b.add(initListener);
                }
                synchronized (adsClient.e) {
                    try {
                        adsClient.c(this);
                        adsClient.f.s0(new im(adsClient, 1));
                        adsClient.f.x2(new Sa());
                    } catch (RemoteException e) {
                        n1.g_2.j("MobileAdsSettingManager initialization failed", e);
                    }
                    L7.a(this);
                    // The setup work runs on one of two executors or on the calling thread,
                    // depending on two configuration checks; the calling thread is the fallback
                    // when neither check passes.
                    if ((Boolean) m8.a.s() && (Boolean) r_2.d.c.a(L7.za)) {
                        n1.g_2.d("Initializing on bg thread");
                        n1.b_2.a.execute(new C0_2(adsClient, this, 0));
                    } else if ((Boolean) m8.b.s() && (Boolean) r_2.d.c.a(L7.za)) {
                        n1.b_2.b.execute(new C0_2(adsClient, this, 1));
                    } else {
                        n1.g_2.d("Initializing on calling thread");
                        adsClient.b(this);
                    }
                }
            }

            // Called before the interstitial decision, because a run that requests the in-app
            // prompt must not also show a startup ad.
            boolean inAppReview = requestInAppReview();

            // runCount 1 or a prompt run such as 10 closes the splash at once; a run such as 5
            // takes the ad path, where the splash is not closed here.
            if ((!inAppReview) && runCount > 1) {
                // A new startup interstitial is loaded only when AdState holds none, so a second
                // one is never requested on top of a loaded ad.
                if (AdState.loadedAd == null) {
                    FullScreenAd.a(this, this.getString(R.string.interstitial_ad_unit_start), new LoadRequest(new RequestBuilder(0)), new InitCallback(this, this));
                }

                // The timer starts at launch even before any ad shows, so onStart, which follows
                // immediately, finds a gap near 0 ms and does not show another ad.
                lastAdShownTime = SystemClock.elapsedRealtime();
            } else {
                dismissSplash();
            }

        }




        // Creates instance of the manager.
        appUpdateManager = androidx.activity.result.c_2.j(this);

        // Requests the update info and handles the result.
        String packageName = appUpdateManager.b.getPackageName();
        j_2 updateLogger = F2.h.e;
        F2.h updateService = appUpdateManager.a;
        p_2 connection = updateService.a;
        m_2 appUpdateInfoTask;
        // Without a connection, onError(-9) is logged when PlayCore error logging is enabled and a
        // task built with code -9 is used in place of a remote request.
        if (connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", j_2.g(updateLogger.y, "onError(%d)", new Object[]{-9}));
            }
            appUpdateInfoTask = M1.a_2.h(new E1.k_2(-9));
        } else {
            // With a connection, the package name is logged, a task source is created and the
            // request is posted through the connection; the source's task becomes
            // appUpdateInfoTask.
            updateLogger.e("requestUpdateInfo(%s)", packageName);
            e2.h taskSource = new e2.h();
            F2.f_2 updateRequest = new F2.f_2(updateService, taskSource, packageName, taskSource);
            connection.a().post(new F2.f_2(connection, taskSource, taskSource, updateRequest));
            appUpdateInfoTask = taskSource.a;
        }

        // Both listeners are attached to whichever task the branch above produced, so the
        // connected and unconnected paths share the same handling.
        appUpdateInfoTask.d(e2.i_2.a, new PurchaseUpdateListener(this));

        appUpdateInfoTask.c(e2.i_2.a, new SimpleCallbacks(23));

        phoneInput = findViewById(R.id.phone_input_editText);

        TextView one = findViewById(R.id.button1);
        TextView two = findViewById(R.id.button2);
        TextView three = findViewById(R.id.button3);
        TextView four = findViewById(R.id.button4);
        TextView five = findViewById(R.id.button5);
        TextView six = findViewById(R.id.button6);
        TextView seven = findViewById(R.id.button7);
        TextView eight = findViewById(R.id.button8);
        TextView nine = findViewById(R.id.button9);
        TextView zero = findViewById(R.id.button0);

        TextView star = findViewById(R.id.buttonS);
        TextView hash = findViewById(R.id.buttonH);

        ImageButton clear = findViewById(R.id.buttonDel);

        ImageButton enter = findViewById(R.id.buttonEnter);
        ImageButton contacts = findViewById(R.id.buttonContacts);
        ImageButton menu = findViewById(R.id.buttonMenu);

        // flagView must be assigned before loadCountry runs below, because loadCountry sets the
        // flag image on it.
        this.flagView = findViewById(R.id.imageButtonCountryFlag);

        Intent intent = getIntent();

        String phoneNumberStr = "";

        Uri uri = intent.getData();

        // A launching URI such as "tel:+49 171 1234567" is reduced to "+491711234567"; results of
        // 3 characters or fewer are dropped as empty.
        if (uri != null) {
            Log.d("intent received", intent.getData().toString());
            String messageText = intent.getData().toString();
            phoneNumberStr = messageText.trim().replaceAll("[^0-9+]", ""); //Strip any thing except [Num] 0,1,2,3,4,5,6,7,8,9
            if (phoneNumberStr.length() <= 3) {
                phoneNumberStr = "";
            }
        } else {
            Log.d("intent received", "null intent received");
        }

        this.phoneNumber = phoneNumberStr;

        // if there is no country code specified yet
        // then we get it from the SIM card
        if (this.countryIso.isEmpty()) {
            // Only used when no country was saved; a non-empty SIM country code is uppercased and
            // saved so later launches skip this lookup.
            String countryCode = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
            if (!countryCode.isEmpty()) {
                this.countryIso = countryCode;
                saveCountryIso(this.countryIso);
            }
        }
        // If no row matches, the dial fields keep their empty defaults, and with an empty ISO the
        // flag lookup is skipped.
        loadCountry(this.countryIso);

        // A launching number of more than 2 characters wins; otherwise the box is prefilled with
        // "+" and the dial code, for example "+49", and in both cases the cursor ends up after the
        // text.
        if (this.phoneNumber.length() > 2) {
            this.phoneInput.setText(this.phoneNumber);
        } else if (!dialCode.equals("")) {
            this.phoneInput.setText("+" + dialCode);
        }
        this.phoneInput.setSelection(this.phoneInput.getText().length());
        phoneInput.setShowSoftInputOnFocus(true);

        // Each key passes an integer selector to the shared click listener class: digits 1 to 9
        // use 7 to 15, zero uses 0, star 1, delete 2, hash 3, enter 4, contacts 5 and menu 6.
        one.setOnClickListener(new MainButtonClickListener(this, 7));
        two.setOnClickListener(new MainButtonClickListener(this, 8));
        three.setOnClickListener(new MainButtonClickListener(this, 9));
        four.setOnClickListener(new MainButtonClickListener(this, 10));
        five.setOnClickListener(new MainButtonClickListener(this, 11));
        six.setOnClickListener(new MainButtonClickListener(this, 12));
        seven.setOnClickListener(new MainButtonClickListener(this, 13));
        eight.setOnClickListener(new MainButtonClickListener(this, 14));
        nine.setOnClickListener(new MainButtonClickListener(this, 15));

        zero.setOnClickListener(new MainButtonClickListener(this, 0));
        // Long presses on zero and on delete go to a separate listener class with selectors 0 and
        // 1.
        zero.setOnLongClickListener(new MainButtonLongClickListener(this, 0));

        star.setOnClickListener(new MainButtonClickListener(this, 1));

        clear.setOnClickListener(new MainButtonClickListener(this, 2));
        clear.setOnLongClickListener(new MainButtonLongClickListener(this, 1));

        hash.setOnClickListener(new MainButtonClickListener(this, 3));

        enter.setOnClickListener(new MainButtonClickListener(this, 4));
        contacts.setOnClickListener(new MainButtonClickListener(this, 5));
        menu.setOnClickListener(new MainButtonClickListener(this, 6));

    }

    /**
     * Loads an interstitial ad when the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A stop interstitial is loaded only for free users after their first run, and only while
        // none is held and none is in progress, so repeated pauses do not stack requests.
        if (runCount > 1 && !isPro && this.interstitialAd == null && (!this.adInProgress)) {
            FullScreenAd.a(this, this.getString(R.string.interstitial_ad_unit_stop), new LoadRequest(new RequestBuilder(0)), new AdLoadCallback(this));

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PurchaseFlowLauncher countryCallback = new PurchaseFlowLauncher(this);
        switch (requestCode) {
            case 100:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CountryLocator.detectCountry(this, countryCallback);
                } else {
                    countryCallback.onError("Location permission is required to get the country code.");
                }
        }

    }

    /**
     * Forces the English locale for the app resources.
     */
    @Override
    public void onResume() {
        // Sets the process-wide default Locale and the base context's resources to English on
        // every resume, using a fresh Configuration that carries only the locale.
        super.onResume();

        String lang = "en";

        lang = lang.toLowerCase();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(
                        config,
                        getBaseContext().getResources().getDisplayMetrics()
                );
    }

    /**
     * Shows the loaded interstitial ad if enough time has passed since the last one.
     */
    @Override
    public void onStart() {
        super.onStart();

        // 180L * 1000L is 180,000 ms; if the last ad started at 100,000 and now is 250,000, the
        // gap of 150,000 is too short and nothing is shown.
        if ((SystemClock.elapsedRealtime() - lastAdShownTime >= 180L * 1000L) && (!this.isPro)) {
            // Showing needs an ad to be held and none in progress; after it is shown the timer
            // restarts from now.
            if (interstitialAd != null && !adInProgress) {
                interstitialAd.b(this);
                lastAdShownTime = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * Showing the pop up menu with Pro item added if not already pro user
     */
    @SuppressLint("RestrictedApi")
    public void showMenu(View v) {
        o_2 popup = new o_2(this, v);
        l_2 menu = popup.z;
        try {
            // Calls the hidden setOptionalIconsVisible(true) method through reflection so menu
            // icons appear; any failure is only printed and the menu still opens without icons.
            Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);

            method.setAccessible(true);
            method.invoke(menu, true);
        } catch (Exception exc) {
            exc.printStackTrace();
        }


        // The listener is attached before the menu is inflated, so it applies to every item,
        // including the buy item.
        popup.C = new CountryCodeBillingListener(this);
        if (this.isPro) {
            menu.removeItem(R.id.buy_pro_menu_root);
        }
        if (menu instanceof l_2) {
            menu.s = true;
        }

        // Inflating happens after the earlier removeItem, so the buy item returns; for pro users
        // it is then hidden by the setVisible call that follows.
        new k.h(popup.y).inflate(R.menu.popup_menu, menu);

        MenuItem purchaseItemMenu = menu.findItem(R.id.buy_pro_menu_root);
        purchaseItemMenu.setVisible(!this.isPro);
        v_2 menuHelper = popup.B;
        if (!menuHelper.b()) {
            if (menuHelper.f == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            } else {
                menuHelper.d(0, 0, false, false);
            }
        }

    }

    /**
     * Auto correction of user entered phone numbers to make sure
     * all numbers has correct format for targeted apps
     * to be opened correctly
     *
     * @param inNumber the phone number that needs to be corrected
     * @return corrected phone number
     */
    public String autocorrectNumber(String inNumber) {
        // Normalizes a number to "+dial code + subscriber" using the loaded country fields. It
        // expects at least as many characters as the prefixes it compares, which the 6-character
        // check in processPhoneInput keeps for typical specs.
        String outNumber;

        int diallingLen = this.dialCode.length();
        try {
            // Non-digits become '0' before parsing, so "10" gives 10 and "-" gives 0; if parsing
            // throws, the error is logged and expectedLength keeps its previous value.
            if (this.numberLengthSpec != "" && this.numberLengthSpec.replaceAll("[\\D]", "0") != "") {
                this.expectedLength = Integer.parseInt(this.numberLengthSpec.replaceAll("[\\D]", "0"));
            } else {
                this.expectedLength = 0;
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Jonas: correctMobNum2 Error: " + Log.getStackTraceString(e));
        }
        int trunkLen = this.trunkPrefix.length();
        int localPrefixLen = this.localPrefix.length();
        outNumber = inNumber;
        // With trunk "00", "00491711234567" becomes "+491711234567"; an empty trunkPrefix matches
        // every input, so the number always gains a leading '+'.
        if (diallingLen > 0) {
            if (outNumber.substring(0, trunkLen)
                    .equals(this.trunkPrefix)) {  //first part of phone number is equal Trunk Prefix
                outNumber = "+" + outNumber.substring(trunkLen);
            }
        }

        // With dial "49" and local "0", "+4901711234567" has "49" at positions 1 to 2 and "0" at
        // position 3, so that local prefix is cut, giving "+491711234567"; a local prefix of "-"
        // turns this step off.
        if (outNumber.charAt(0) == '+') { //user entered the number with + symbol
            if (diallingLen > 0) {
                if (outNumber.substring(1, 1 + diallingLen)
                        .equals(this.dialCode)) { // Dialing code is correct)
                    if ((outNumber.substring(1 + diallingLen, 1 + diallingLen + localPrefixLen)
                            .equals(this.localPrefix)) && !this.localPrefix.equals("-")) {
                        outNumber = outNumber.substring(0, 1 + diallingLen) + outNumber.substring(1 + diallingLen + localPrefixLen);
                    }
                }
            }
        } else { //user entered the number without + symbol

            // With local "0" and expected length 10, the 11-character "01711234567" becomes
            // "+491711234567"; the 10-character "1711234567" takes the next branch and also gives
            // "+491711234567"; a spec of "-" turns that second branch off.
            if ((diallingLen > 0) && !this.localPrefix.equals("-") && (outNumber.substring(0, localPrefixLen)
                    .equals(this.localPrefix)) && ((outNumber.length() == (localPrefixLen + this.expectedLength)))) {
                // local prefix + local number without dialing code
                outNumber = "+" + dialCode + outNumber.substring(localPrefixLen);
            } else if ((diallingLen > 0) && !this.numberLengthSpec.equals("-") && ((outNumber.length() == expectedLength))) {
                // local number only, without local prefix and dialing code
                outNumber = "+" + dialCode + outNumber;
            }
        }

        return outNumber;
    }

    /**
     * Safe to call any number of times: it dismisses only a showing splash and then sets the field
     * to null.
     */
    public void dismissSplash() {
        // Remove dialog
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();
            splashDialog = null;
        }
    }

    /**
     * Loading country phone number format specs from the country codes string array resource
     *
     * @param countryCode country ISO code
     */
    public void loadCountry(String countryCode) {
        // Each array row is split on commas as ISO, dial code, trunk prefix, local prefix and
        // length spec. The first row whose trimmed ISO equals the trimmed argument wins, its
        // values are stored untrimmed, and a matching row needs all five fields.
        String[] countries = getResources().getStringArray(R.array.main_countryname_and_code);

        for (String item : countries) {
            String[] datArray = item.split(",");
            if (datArray[0].trim().equals(countryCode.trim())) {
                this.countryIso = datArray[0];   //0: country ISO
                this.dialCode = datArray[1];     //1: dialling code
                this.trunkPrefix = datArray[2];  //2: trunk prefix
                this.localPrefix = datArray[3];  //3: local prefix
                this.numberLengthSpec = datArray[4];  //4: mobile number length
                break;
            }
        }

        if (!this.countryIso.isEmpty()) {
            //show flag
            try {
                // The flag drawable is named "_" plus the lowercase ISO, so "DE" looks up "_de";
                // getIdentifier returns 0 when it is missing, and that is turned into an exception
                // so the catch shows the toast.
                int resID = getResources().getIdentifier("_" + this.countryIso.toLowerCase(), "drawable", getPackageName());
                this.flagView.setImageResource(resID);
                if (resID == 0) throw new Resources.NotFoundException("_" + this.countryIso.toLowerCase());
            } catch (Exception e) {
                showToast("Country '" + this.countryIso + "' Flag not found");
                Log.e("MainActivity", "Jonas: Country '" + this.countryIso + "' Flag not found" + Log.getStackTraceString(e));
            }

        }
    }

    /**
     * Saving successful purchase step's details
     *
     * @param purchase          Details of the successful purchase
     * @param finalResponseCode Response code return back from the successful purchase
     */
    public void onPurchaseSuccess(Purchase purchase, String finalResponseCode) {
        JSONObject details = purchase.c;
        String order_id = details.optString("orderId");
        // An empty orderId is stored as null, while the token falls back from "token" to
        // "purchaseToken".
        if (TextUtils.isEmpty(order_id)) {
            order_id = null;
        }
        String purchase_token = details.optString("token", details.optString("purchaseToken"));
        long purchase_time = details.optLong("purchaseTime");
        // The pattern gives weekday, day, month, two-digit year and 12-hour time in the default
        // locale, which onResume sets to English.
        String purchaseTime = new SimpleDateFormat("EEE d.MMM.yy, hh:mm a").format(new Date(purchase_time));

        SharedPreferences pref = this.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        // commit writes the pro flag and purchase details synchronously before the method goes on;
        // any exception is ignored, and isPro is set in memory either way.
        try {

            prefEditor.putBoolean("alvatix.ez_dialer.isPro", true);
            prefEditor.putString("alvatix.ez_dialer.order_id", order_id);
            prefEditor.putString("alvatix.ez_dialer.purchase_token", purchase_token);
            prefEditor.putString("alvatix.ez_dialer.response_code", finalResponseCode);
            prefEditor.putString("alvatix.ez_dialer.product_sku", "ez_dialer_pro");
            prefEditor.putString("alvatix.ez_dialer.order_time", purchaseTime);
            prefEditor.commit();
        } catch (Exception ignored) {
        }
        this.isPro = true;

        final String purchaseToken = details.optString("token", details.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        j_2 consumeParams = new j_2(2);
        consumeParams.y = purchaseToken;
        // The purchase token is passed to billingHelper together with a callback.
        this.billingHelper.a(new SimpleCallbacks(26), consumeParams);

        showToast("No more Ads \uD83D\uDE42");
        // updating layout sizes in case there is already Ad loaded
        if (this.bannerView != null) {
            this.bannerView.setVisibility(View.GONE);
            this.bannerView.a();
            this.bannerView = null;
        }
        adjustLayoutMargins();
    }

    /**
     * Showing the confirmation dialog for the inappropriate phone numbers,
     * and give the user the chance to autocorrect,
     * or cancel if it is not his final intent.
     *
     * @param numberOnly      User's entered phone number only
     * @param correctedNumber The corrected number of user's entered phone number with phone prefix included,
     * @param messageDialog   The message that will be shown to the user to make the decision.
     */
    public void showConfirmDialog(final String numberOnly, final String correctedNumber, SpannableString messageDialog) {
        // Returns early while a dialog is showing, so repeated Enter presses do not stack dialogs;
        // a dismissed dialog does not block a new one.
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            return;
        }

        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        confirmDialog.setCancelable(true);
        confirmDialog.setContentView(R.layout.my_dialog_custom_view_autocorrect);

        try {
            // A transparent window background lets the custom layout's own shape show; null views
            // throw inside this try block.
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button ok = confirmDialog.findViewById(R.id.buttonMyDia_ok);
            Button cancel = confirmDialog.findViewById(R.id.buttonMyDia_cancel);
            TextView message = confirmDialog.findViewById(R.id.textMyDia_message);

            message.setText(messageDialog);

            // OK passes the corrected number with selector 0 and Cancel passes the original number
            // with selector 1, so both buttons go through one listener class.
            ok.setOnClickListener(new DialogButtonListener(this, correctedNumber, 0));
            cancel.setOnClickListener(new DialogButtonListener(this, numberOnly, 1));


            confirmDialog.show();
        } catch (NullPointerException e) {
            Log.e("MainActivity", "Jonas: my_Dialog_ok_cancel: error display dialog to user: " + Log.getStackTraceString(e));
            // On failure the field is reset to null, so the next call builds a new dialog instead
            // of being blocked by the guard.
            confirmDialog = null;
        } catch (Exception e) {
            Log.e("MainActivity", "Jonas: my_Dialog_ok_cancel: general error: " + Log.getStackTraceString(e));
            confirmDialog = null;
        }
    }
}
