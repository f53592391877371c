/*
 * Tests QRScannerActivity with and without a camera. With the camera feature and permission in
 * place, the test fires surfaceCreated on every callback registered on the preview SurfaceView's
 * fake holder. It then pushes frames through CameraSource.feed. A blank bitmap must leave the
 * activity running, and a bitmap drawn from a real ZXing QR code must finish it with RESULT_OK and
 * the encoded text under RESULT_QR_VALUE. Without the camera feature, the activity must toast the
 * no-camera message and leave the preview invisible.
 */
package com.jalvivex.jalvivex.app.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvivex.jalvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Job 39: the scanner hands back the value of the QR code the camera sees. */
@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {

    /**
     * Renders ZXing's 240x240 BitMatrix pixel by pixel, with set modules opaque black and clear
     * ones opaque white. This gives a high-contrast frame the same size as the blank frame fed
     * first.
     */
    private static Bitmap qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // BitMatrix.get takes (x, y) in the same order as setPixel, so the drawn code is
                // not transposed.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    /**
     * Sets the camera feature on the application's package-manager shadow; each test calls it
     * before building the activity so the value is in place when the activity starts.
     */
    private static void hasCamera(boolean camera) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
    }

    @Test
    public void qrCodeSeenByTheCameraIsReturned() throws Exception {
        hasCamera(true);
        // Granted before the activity is built, together with the camera feature, so both are
        // already in place during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRScannerActivity activity = Robolectric.buildActivity(QRScannerActivity.class).setup().get();

        SurfaceView preview = activity.findViewById(R.id.camera);
        assertEquals(View.VISIBLE, preview.getVisibility());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric's fake holder never creates a surface by itself; calling surfaceCreated on
        // every registered callback lets the activity react as if the preview surface had
        // appeared.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        // A frame without a code changes nothing; the first frame with one closes the scanner.
        assertEquals(1, CameraSource.feed(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)));
        assertFalse(activity.isFinishing());
        CameraSource.feed(qrPicture("https://brightnest.example/boards/invite/42"));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://brightnest.example/boards/invite/42",
                shadowOf(activity).getResultIntent().getStringExtra(QRScannerActivity.RESULT_QR_VALUE));
        // surfaceDestroyed is delivered the same way so the activity's callbacks can release what
        // surfaceCreated started.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    @Test
    public void withoutACameraTheScannerSaysSoAndShowsNoPreview() {
        hasCamera(false);
        QRScannerActivity activity = Robolectric.buildActivity(QRScannerActivity.class).setup().get();

        assertEquals(activity.getString(R.string.MSG_GENERAL_ERROR_NO_CAMERA), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.camera).getVisibility());
    }
}
