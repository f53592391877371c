/*
 * Runs FetchAddressIntentService with Geocoder shadowed by GeocoderWithOneCountry and checks that
 * a found country overwrites MainActivity's selected country code while an empty lookup leaves the
 * code alone. The shadow reads the static countryCode, so the test sets it before each direct
 * onHandleIntent call. The service reports back through MainActivity's own AddressResultReceiver.
 */
package com.jalvivex.jalvivex.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.jalvivex.jalvivex.app.utils.services.FetchAddressIntentService;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.ApiServer;

/** Job: the address lookup turns a location into the country MainActivity selects. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FetchAddressIntentServiceTest.GeocoderWithOneCountry.class)
public class FetchAddressIntentServiceTest {
    private ApiServer server;

    /** The device's geocoder: knows one country for every place, or none. */
    @Implements(Geocoder.class)
    public static class GeocoderWithOneCountry {
        /**
         * Static, so the test can set it without reaching the shadow instance. It stays set across
         * tests in this class. Null means no address.
         */
        static String countryCode;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A null code yields an empty list, the lookup that finds nothing.
            if (countryCode == null) {
                return Collections.emptyList();
            }
            // Only the country code is set on the address, so that code is all the service has to
            // work with.
            Address address = new Address(Locale.getDefault());
            address.setCountryCode(countryCode);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Started before each test because MainActivity is built after a log-in on this server.
        server = AccountTestSupport.startServer(null);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    @Test
    public void theLocationsCountrySelectsTheCountryAndNoAddressLeavesIt() {
        AccountTestSupport.logInOnServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts from "SG" so that a change to "MY" is visible, as is the lack of one.
        MainActivity.setCountryCodeSelected(main, "SG");
        // The shadow ignores the coordinates, so these values only fill the extra the service
        // reads.
        Location location = new Location("fused");
        location.setLatitude(3.139);
        location.setLongitude(101.687);
        Intent intent = new Intent(main, FetchAddressIntentService.class)
                .putExtra(FetchAddressIntentService.LOCATION_DATA_EXTRA, location)
                .putExtra(FetchAddressIntentService.RECEIVER, main.new AddressResultReceiver(null));
        FetchAddressIntentService service =
                Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().get();

        // No address found: "SG" must survive.
        GeocoderWithOneCountry.countryCode = null;
        service.onHandleIntent(intent);
        assertEquals("SG", MainActivity.getCountryCodeSelected(main));

        // The lookup now finds "MY", which replaces "SG".
        GeocoderWithOneCountry.countryCode = "MY";
        service.onHandleIntent(intent);
        assertEquals("MY", MainActivity.getCountryCodeSelected(main));
    }
}
