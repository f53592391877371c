package com.jalvivex.jalvivex.app.utils.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Asynchronously handles an intent using a worker thread. Receives a ResultReceiver object and a
 * location through an intent. Tries to fetch the country code for the location using a
 * Geocoder, and sends the result to the ResultReceiver.
 */
public class FetchAddressIntentService extends IntentService {

    /**
     * Kept to 23 characters, the length limit older Android releases place on log tags.
     */
    private static final String TAG = "FetchAddressIntentServ";

    private static final String PACKAGE_NAME = "com.jalvivex.Jalvivex.app";
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    /**
     * The receiver and location extras must be put under these exact keys by the caller.
     */
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";

    /**
     * The Result receiver where results are forwarded from this service.
     */
    private ResultReceiver mReceiver;
    public static final int SUCCESS_RESULT = 0;
    private static final int FAILURE_RESULT = 1;

    /**
     * Instantiates a new Fetch address intent service.
     */
    public FetchAddressIntentService() {
        super(FetchAddressIntentService.class.getSimpleName());
    }

    /**
     * Runs on the IntentService worker thread; requests are handled one at a time, so blocking
     * geocoder calls do not stall the UI.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        String errorMessage = "";

        // Get the location passed to this service through an extra.
        Location location = intent.getParcelableExtra(
                LOCATION_DATA_EXTRA);
        mReceiver = intent.getParcelableExtra(RECEIVER);
        // Every later path reports through mReceiver, so without one the intent is dropped
        // silently.
        if (mReceiver == null) {
            // We can't do anything useful without a receiver
            return;
        }
        if (location == null) {
            deliverResultToReceiver(FAILURE_RESULT, "Location is null");
            return;
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // Errors could still arise from using the Geocoder (for example, if there is no
        // connectivity, or if the Geocoder is given illegal location data). Or, the Geocoder may
        // simply not have an address for a location. In all these cases, we communicate with the
        // receiver using a resultCode indicating failure. If an address is found, we use a
        // resultCode indicating success.

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // Address found using the Geocoder.
        List<Address> addresses = null;

        // Only IOException and IllegalArgumentException are caught; each leaves addresses null and
        // sets errorMessage.
        try {
            // Get just a single address.
            addresses = geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "Service not available";
            CrashlyticsUtil.log(errorMessage);
            CrashlyticsUtil.logException(ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "Invalid Latitude and Longitude used";
            CrashlyticsUtil.log(errorMessage);
            CrashlyticsUtil.logException(illegalArgumentException);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.isEmpty()) {
            // An empty message here means the geocoder returned normally but found nothing, so the
            // specific I/O or argument message is kept if one was set.
            if (errorMessage.isEmpty()) {
                errorMessage = "No address found";
                CrashlyticsUtil.log(errorMessage);
            }
            deliverResultToReceiver(FAILURE_RESULT, errorMessage);
        } else {
            String fetchedAddress = "";

            // Append the country code.
            int addressSize = addresses.size();
            // With a max of 1 requested this runs once; if more came back, codes would be joined
            // by newlines, e.g. "SG\nMY".
            for (int i = 0; i < addressSize; ++i) {
                if (fetchedAddress.length() > 0) {
                    fetchedAddress += "\n";
                }
                // getCountryCode() may return null, which appends the text "null".
                fetchedAddress = new StringBuilder(fetchedAddress).append(addresses.get(i).getCountryCode()).toString();
            }
            deliverResultToReceiver(SUCCESS_RESULT, fetchedAddress);
        }
    }

    /**
     * Sends a resultCode and message to the receiver.
     *
     * @param resultCode   the result code
     * @param message      the message
     */
    private void deliverResultToReceiver(int resultCode, String message) {
        // The receiver reads the message from the bundle under RESULT_DATA_KEY.
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_DATA_KEY, message);
        mReceiver.send(resultCode, bundle);
    }
}
