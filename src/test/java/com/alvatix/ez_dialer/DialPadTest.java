/*
 * Robolectric tests of the dial pad: key entry at the cursor, the country chosen at start and
 * shown as a prefix and a flag, tel numbers from a dial intent, the star key's reset, correction
 * and location lookup, and the country table with its number rules. An empty country argument to
 * start leaves no country, which sends the star key down the location path.
 */
package com.alvatix.ez_dialer;

import static com.alvatix.ez_dialer.Screen.click;
import static com.alvatix.ez_dialer.Screen.press;
import static com.alvatix.ez_dialer.Screen.start;
import static com.alvatix.ez_dialer.Screen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class DialPadTest {

    @Test
    public void keysInsertAtCursorDeleteAndReset() {
        MainActivity activity = start("de", null);
        // With DE the field starts as +49, so 150 gives +49150. Moving the cursor to 3 puts the
        // next 7 right after the prefix, giving +497150, and delete then removes that 7.
        press(activity, "150");
        assertEquals("+49150", activity.phoneInput.getText().toString());
        activity.phoneInput.setSelection(3);
        press(activity, "7");
        assertEquals("+497150", activity.phoneInput.getText().toString());
        click(activity, R.id.buttonDel);
        assertEquals("+49150", activity.phoneInput.getText().toString());

        // Long-pressing 0 replaces everything with a lone plus; long-pressing delete restores the
        // bare country prefix.
        activity.findViewById(R.id.button0).performLongClick();
        assertEquals("+", activity.phoneInput.getText().toString());
        activity.findViewById(R.id.buttonDel).performLongClick();
        assertEquals("+49", activity.phoneInput.getText().toString());
    }

    @Test
    public void countryAtStartComesFromSavedCountryThenSimAndTelLinkFillsTheField() {
        // The start country is saved upper-cased, yet a saved IT overrides the next start's DE:
        // the field shows +39 and the flag comes from the _it drawable.
        MainActivity activity = start("de", null);
        assertEquals("DE", Screen.app().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                .getString("country_iso", ""));

        Screen.app().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putString("country_iso", "IT").commit();
        activity = start("de", null);
        assertEquals("+39", activity.phoneInput.getText().toString());
        assertEquals(R.drawable._it, shadowOf(activity.flagView.getDrawable()).getCreatedFromResId());

        // A dial intent's tel number is copied without its spaces, while a short one such as 112
        // is ignored and the field keeps the bare prefix.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+39 312 345 6789"));
        assertEquals("+393123456789", start("de", dial).phoneInput.getText().toString());
        dial.setData(Uri.parse("tel:112"));
        assertEquals("+39", start("de", dial).phoneInput.getText().toString());
    }

    @Test
    public void starKeyResetsShortInputAndCorrectsLongOne() {
        MainActivity activity = start("de", null);
        // Star on +491, one digit past the prefix, resets to +49; on 015112345678 it drops the
        // leading 0 and prepends +49.
        press(activity, "1");
        click(activity, R.id.buttonS);
        assertEquals("+49", activity.phoneInput.getText().toString());
        activity.phoneInput.setText("015112345678");
        click(activity, R.id.buttonS);
        assertEquals("+4915112345678", activity.phoneInput.getText().toString());
    }

    /** The geocoding service: every place is in France. */
    @Implements(Geocoder.class)
    public static class FranceGeocoder {
        /**
         * Replaces Geocoder.getFromLocation only in tests whose Config names this shadow, whatever
         * the coordinates and result count.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.FRANCE);
            address.setCountryCode("FR");
            return List.of(address);
        }
    }

    @Test
    @Config(shadows = FranceGeocoder.class)
    public void starKeyWithoutCountryAsksForLocationAndUsesIt() {
        // Without a country, the star key asks for location permission with request code 100; the
        // test then answers that request by hand, first denied, then granted.
        MainActivity activity = start("", null);
        click(activity, R.id.buttonS);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION};
        activity.onRequestPermissionsResult(100, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Error: Location permission is required to get the country code.", toast());

        // With permission granted but no provider holding a fix yet, the lookup ends in an error
        // toast and countryIso stays empty.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(100, location, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(toast().startsWith("Error: "));
        assertEquals("", activity.countryIso);

        // Once the network provider has a fix, any coordinates will do, since the shadow answers
        // FR. The result reaches the toast, the +33 prefix, the flag and the saved country.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        click(activity, R.id.buttonS);
        assertEquals("Country Code : FR", toast());
        assertEquals("+33", activity.phoneInput.getText().toString());
        assertEquals(R.drawable._fr, shadowOf(activity.flagView.getDrawable()).getCreatedFromResId());
        assertEquals("FR", activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getString("country_iso", ""));
    }

    @Test
    public void countryTableCoversEveryCountryWithFlagAndItsRulesCorrectNumbers() {
        MainActivity activity = start("de", null);
        // Every table entry must split into five non-empty comma fields and start with a unique
        // code that has a matching underscore-prefixed lowercase flag drawable; there must be over
        // 240 codes in all.
        String[] countries = activity.getResources().getStringArray(R.array.main_countryname_and_code);
        HashSet<String> codes = new HashSet<>();
        for (String country : countries) {
            String[] fields = country.split(",");
            assertEquals(country, 5, fields.length);
            for (String field : fields) {
                assertNotEquals(country, "", field);
            }
            assertTrue(country, codes.add(fields[0]));
            assertNotEquals(country, 0, activity.getResources().getIdentifier(
                    "_" + fields[0].toLowerCase(), "drawable", activity.getPackageName()));
        }
        assertTrue(codes.size() > 240);

        // Each case is country, input and expected result. A leading 00 or 011, or a single
        // leading 0, becomes +code; a 0 right after the code is dropped, so DE +49015112345678
        // gives +4915112345678; a bare national number gains +code. IT differs: its 0 after +39 is
        // kept, and 031234567 stays unchanged.
        String[][] cases = {
                {"DE", "004915112345678", "+4915112345678"}, {"DE", "+49015112345678", "+4915112345678"},
                {"DE", "015112345678", "+4915112345678"}, {"DE", "15112345678", "+4915112345678"},
                {"US", "011447400123456", "+447400123456"}, {"US", "12025550123", "+12025550123"},
                {"US", "2025550123", "+12025550123"}, {"GB", "07400123456", "+447400123456"},
                {"IN", "+9109812345678", "+919812345678"}, {"EG", "01001234567", "+201001234567"},
                {"IT", "3123456789", "+393123456789"}, {"IT", "+3903123456789", "+3903123456789"},
                {"IT", "031234567", "031234567"},
        };
        for (String[] c : cases) {
            activity.loadCountry(c[0]);
            assertEquals(c[0] + " " + c[1], c[2], activity.autocorrectNumber(c[1]));
        }
    }
}
