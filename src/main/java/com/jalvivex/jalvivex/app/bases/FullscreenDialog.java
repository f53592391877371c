package com.jalvivex.jalvivex.app.bases;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.jalvivex.jalvivex.R;

/**
 * For drawing an {@link Dialog} that occupies the full screen
 */
public class FullscreenDialog extends Dialog {

    public FullscreenDialog(@NonNull final Context context) {
        this(context, R.style.TranslucentDialogTheme);
    }

    /**
     * @param context    usually an activity
     * @param themeResId theme of the dialog, also used as its window animations
     */
    public FullscreenDialog(@NonNull final Context context,
                            @StyleRes final int themeResId) {
        super(context, themeResId);
        Point size = new Point();
        // The display size is read into size but not applied; MATCH_PARENT below sizes the window.
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getSize(size);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // The theme resource doubles as the window animation style.
        wlp.windowAnimations = themeResId;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Bottom gravity makes any inset or animation anchor to the screen bottom.
        wlp.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(wlp);
    }

}
