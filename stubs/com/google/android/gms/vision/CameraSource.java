// Stand-in for Google Play Services Vision (com.google.android.gms:play-services-vision), which
// Maven Central does not serve. There is no camera here: a started source takes the frames a run
// shows it with feed(Bitmap) and passes each one to its detector, on the calling thread.
package com.google.android.gms.vision;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {

    private static final List<CameraSource> started = new ArrayList<>();

    private final Context context;
    private final Detector<?> detector;
    private boolean autoFocusEnabled;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Shows a picture to the camera: every started source hands it to its detector as one frame.
     * Returns how many sources received it.
     */
    public static int feed(Bitmap picture) {
        List<CameraSource> sources;
        synchronized (started) {
            sources = new ArrayList<>(started);
        }
        for (CameraSource source : sources) {
            source.detector.receiveFrame(new Frame.Builder().setBitmap(picture).build());
        }
        return sources.size();
    }

    /**
     * Like the device's camera, this needs the CAMERA permission and a preview surface.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no preview surface");
        }
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("camera permission not granted");
        }
        synchronized (started) {
            if (!started.contains(this)) {
                started.add(this);
            }
        }
        return this;
    }

    public void stop() {
        synchronized (started) {
            started.remove(this);
        }
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            source.autoFocusEnabled = enabled;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
