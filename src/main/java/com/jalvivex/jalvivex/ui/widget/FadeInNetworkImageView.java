/*
 * An image view that wraps every bitmap it receives in a 200 ms cross-fade from transparent and
 * then notifies an optional listener. An OutOfMemoryError is caught and logged with
 * CrashlyticsUtil both there and when an image is set by resource id. Setting a resource id also
 * shows a short toast and uses no fade.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.Toast;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

@Deprecated
public class FadeInNetworkImageView extends CannonNetworkImageView {

    /**
     * Null until set; nothing is notified in that case.
     */
    public OnCompleteListener loadCompleteListener;

    public FadeInNetworkImageView(Context context) {
        super(context);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The fade starts from a transparent layer rather than the previous image.
        int transparentColor = getContext().getColor(R.color.transparent);
        Drawable[] array = {
                new ColorDrawable(transparentColor),
                new BitmapDrawable(getContext().getResources(), bm) };
        TransitionDrawable transitionDrawable = new TransitionDrawable(array);
        // An OutOfMemoryError is reported, not rethrown. The listener is then not told.
        try {
            setImageDrawable(transitionDrawable);
            // With cross-fade on, the transparent layer fades out while the bitmap fades in.
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(200);
            if (loadCompleteListener != null) {
                // Fires as soon as the fade is started, not when it finishes.
                loadCompleteListener.onLoadComplete();
            }
        } catch (OutOfMemoryError e) {
            CrashlyticsUtil.logException(e);
        }
    }


    @Override
    public void setImageResource(int resId) {
        try {
            // Resources are shown directly, without the fade.
            super.setImageResource(resId);
        } catch (OutOfMemoryError e) {
            Context context = getContext();
            Toast.makeText(context, R.string.MSG_GENERAL_ERROR_OUT_OF_MEMORY, Toast
                    .LENGTH_SHORT)
                    .show();
            CrashlyticsUtil.logException(e);
        }
    }

    public void setLoadCompleteListener(OnCompleteListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    
    public interface OnCompleteListener {
        void onLoadComplete();
    }
}
