/*
 * Receives one country lookup outcome: an ISO country code or an error message.
 */
package app.main;

public interface CountryCallback {

    void onError(String errorMessage);

    void onCountryCode(String countryCode);
}
