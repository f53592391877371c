package com.jalvivex.Jalvivex.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.Jalvivex.R;

import app.main.core.base.image.loader.ProgressBarLoadListener;
import app.main.core.base.util.ArgUtils;

@Deprecated
public class FadeInNetworkImageView extends CannonNetworkImageView {

    public LoadCompleteListener loadCompleteListener;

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
        // Cross-fades from transparent to the bitmap over 200 ms.
        int transparentColor = getContext().getColor(R.color.transparent);
        Drawable[] array = {
                new ColorDrawable(transparentColor),
                new BitmapDrawable(getContext().getResources(), bm) };
        TransitionDrawable transitionDrawable = new TransitionDrawable(array);
        // An OutOfMemoryError is reported, not rethrown. The progress bar is then left as it was.
        try {
            setImageDrawable(transitionDrawable);
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(200);
            if (loadCompleteListener != null) {
                // Assumes the listener is a ProgressBarLoadListener. Any other implementation
                // throws ClassCastException here.
                ProgressBar progressBar = ((ProgressBarLoadListener) loadCompleteListener).progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        } catch (OutOfMemoryError e) {
            ArgUtils.reportError(e);
        }
    }


    @Override
    public void setImageResource(int resId) {
        try {
            super.setImageResource(resId);
        } catch (OutOfMemoryError e) {
            Context context = getContext();
            Toast.makeText(context, R.string.MSG_GENERAL_ERROR_OUT_OF_MEMORY, Toast
                    .LENGTH_SHORT)
                    .show();
            ArgUtils.reportError(e);
        }
    }

    public void setLoadCompleteListener(LoadCompleteListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    
    public interface LoadCompleteListener {
    }
}
