/*
 * Parses MaintenanceStatus JSON with Gson, sends the result through a Parcel, and checks what the
 * copy holds, including fields the JSON left out.
 */
package com.jalvivex.jalvivex.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceStatusTest {

    private static MaintenanceStatus throughParcel(MaintenanceStatus status) {
        Parcel parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; otherwise the read would begin after the written
        // data.
        parcel.setDataPosition(0);
        MaintenanceStatus copy = MaintenanceStatus.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void statusFromTheApiSurvivesTheIntentParcel() {
        MaintenanceStatus status = new Gson().fromJson(
                "{\"maintenanceOn\":true,\"title\":\"Upgrade\",\"message\":\"Back soon\"}",
                MaintenanceStatus.class);

        MaintenanceStatus copy = throughParcel(status);

        assertTrue(copy.isMaintenanceOn());
        assertEquals("Upgrade", copy.getTitle());
        assertEquals("Back soon", copy.getMessage());
        // Neither field is in the JSON, yet the copy gives an empty highlighted text but a null
        // end time.
        assertEquals("", copy.getHighlightedText());
        assertNull(copy.getEndDatetime());
    }

    @Test
    public void missingFlagMeansMaintenanceIsOff() {
        // With the flag absent from the JSON, the copy reports maintenance off.
        MaintenanceStatus copy = throughParcel(new Gson().fromJson("{}", MaintenanceStatus.class));

        assertFalse(copy.isMaintenanceOn());
    }
}
