/*
 * Turns the device's last known location into an ISO country code by reverse geocoding it, and
 * reports every outcome through exactly one CountryCallback call.
 */
package location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

import app.main.CountryCallback;

public final class CountryLocator {

    /**
     * Finds the country of the device's last known location and hands its ISO code to the callback.
     */
    @SuppressLint("MissingPermission")
    public static void detectCountry(Activity activity, CountryCallback callback) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Providers are tried in getAllProviders order and the first non-null fix wins, with no
        // comparison of age or accuracy.
        for (String provider : locationManager.getAllProviders()) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                break;
            }
        }
        if (location == null) {
            callback.onError("Location is not available.");
            return;
        }
        try {
            // At most one address is requested; getFromLocation is synchronous, so this call
            // blocks its caller while geocoding runs.
            List<Address> addresses = new Geocoder(activity).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null list, an empty list and a first address without a country code all count
            // alike as no result.
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getCountryCode() == null) {
                callback.onError("No address found for the location.");
            } else {
                callback.onCountryCode(addresses.get(0).getCountryCode());
            }
        } catch (IOException e) {
            callback.onError("Geocoder failed: " + e.getMessage());
        }
    }
}
