/*
 * Starts MainActivity once under Robolectric native graphics, set up from system properties, and
 * reports what it shows. The SIM country goes on the shadow TelephonyManager, and a tel property
 * turns the start intent into a dial intent; both must be in place before the activity is built.
 * After the main looper is drained, the title, phone field and flag are printed. Then the whole
 * window is drawn into a bitmap and saved as a PNG.
 */
package com.alvatix.ez_dialer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example, left out of the plain test run: starts EZ-Dialer, prints what its screen shows and writes a screenshot.
 * mvn -q test -Dtest=StartApp [-Dsim=DE] [-Dtel=+4915112345678] [-Dpng=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso(System.getProperty("sim", "DE"));
        Intent intent = new Intent(app, MainActivity.class);
        String tel = System.getProperty("tel", "");
        if (!tel.isEmpty()) {
            // Without tel the intent has no action or data, like a plain start from the launcher.
            intent.setAction(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tel));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int flag = shadowOf(activity.flagView.getDrawable()).getCreatedFromResId();
        System.out.println("Title:       " + activity.getTitle());
        System.out.println("Phone field: " + activity.phoneInput.getText());
        // The flag drawable's entry name loses its first character and is upper-cased, so _de
        // prints as DE.
        System.out.println("Flag:        " + activity.getResources().getResourceEntryName(flag).substring(1).toUpperCase());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:  " + png);
    }
}
