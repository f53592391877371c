package image.target;

import android.graphics.drawable.Drawable;

/**
 * Receives the drawable for each stage of a load.
 */
public interface ActivityCallback {

    /**
     * Called when loading starts.
     */
    void onStart(Drawable placeholder);

    /**
     * Called when loading succeeds.
     */
    void onSuccess(Drawable result);

    /**
     * Called when loading fails.
     */
    void onError(Drawable error);
}
