/*
 * Shows a camera preview, scans it for QR codes, and returns the first decoded value to the caller
 * as a result extra before closing. onCreate builds a detector limited to QR codes and routes each
 * frame's detections to onCodeDetected through dispatchDetections. It wraps the detector in an
 * autofocus CameraSource. The camera is only set up once a camera feature is present and the
 * CAMERA permission is held, either at once or from the permission callback. The preview surface's
 * lifecycle then starts and stops the source, and a cancel button backs out without setting a
 * result.
 */
package com.jalvivex.jalvivex.app.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.databinding.QrActivityBinding;

public class QRScannerActivity extends DefaultAppCompatActivity {

    private static final String TAG = "QR Scanner";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.qr.QRScannerActivity";
    /**
     * Intent extra key under which the scanned code's display value is returned together with
     * RESULT_OK.
     */
    public static final String RESULT_QR_VALUE = "qr_value";

    /**
     * Built in onCreate and shared with the surface callback, which starts and stops it as the
     * preview surface appears and goes away.
     */
    private CameraSource mCameraSource;

    private QrActivityBinding binding;

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.qr__activity);

        binding.btnCancel.setOnClickListener(onCancelClicked());

        BarcodeDetector detector =
                new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.QR_CODE)
                        .build();

        // Every batch of detections is forwarded to onCodeDetected; release has nothing to free.
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                QRScannerActivity.dispatchDetections(QRScannerActivity.this, detections);
            }
        });


        // The source feeds camera frames to the detector, but it is not started here; it starts
        // only once the preview surface exists.
        mCameraSource = new CameraSource.Builder(this, detector)
                .setAutoFocusEnabled(true)
                .build();

        // On a device without any camera the user gets a toast and the preview is never made
        // visible, so only cancel leaves the screen.
        if (checkCameraPresent()) {
            initCamera();
        }
    }

    @Override
    public void onHomeSelected() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission entry is checked, which matches the single-entry request made
        // in initCamera; if it is denied, nothing further happens.
        if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initCamera();
                }
            }
        }
    }

    private boolean checkCameraPresent() {
        PackageManager manager = getPackageManager();

        // A back or front camera counts first, and FEATURE_CAMERA_ANY is then checked so that
        // devices whose only camera is some other kind also pass.
        boolean hasCamera = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        if (!hasCamera) {
            hasCamera = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        }

        if (!hasCamera) {
            Toast.makeText(this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
        }

        return hasCamera;
    }

    private void initCamera() {

        // Without the permission, the request is issued and setup stops here;
        // onRequestPermissionsResult calls this method again once it is granted, and the check
        // then passes.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS);
            return;
        }

        // Showing the surface view lets its surface be created, and the callback added below
        // starts the camera at that moment.
        binding.camera.setVisibility(View.VISIBLE);
        binding.camera.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    getCameraSource(QRScannerActivity.this).start(holder);
                } catch (Exception e) {
                    Toast.makeText(QRScannerActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is stopped whenever the surface is destroyed, and a later
                // surfaceCreated starts it again.
                getCameraSource(QRScannerActivity.this).stop();
            }
        });

    }

    /**
     * Frames that contain no QR code return early, so scanning carries on with the next frame.
     */
    private void onCodeDetected(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> qrCodes = detections.getDetectedItems();
        if (qrCodes.size() <= 0) {
            return;
        }

        Intent result = new Intent();
        // If a frame holds several codes, only the one at index 0 of the SparseArray is returned.
        Barcode qrCode = qrCodes.valueAt(0);
        result.putExtra(RESULT_QR_VALUE, qrCode.displayValue);

        setResult(RESULT_OK, result);
        finish();
    }

    private View.OnClickListener onCancelClicked() {
        return (View v) -> {
            // Cancel behaves like back, and because setResult is never called on this path, the
            // caller receives RESULT_CANCELED with no data.
            onBackPressed();
        };
    }

    /**
     * These static accessors let the anonymous callbacks reach instance state through an
     * explicitly passed activity.
     */
    public static CameraSource getCameraSource(QRScannerActivity inst) {
        return inst.mCameraSource;
    }

    public static void dispatchDetections(QRScannerActivity inst, Detector.Detections<Barcode> detections) {
        inst.onCodeDetected(detections);
    }

    /**
     * The returned intent carries no extras; the scanned value comes back through the activity
     * result under RESULT_QR_VALUE.
     */
    public static Intent intentTo(Context context) {
        return new Intent(context, QRScannerActivity.class);
    }
}
