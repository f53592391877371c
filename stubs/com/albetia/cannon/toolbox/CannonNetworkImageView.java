// Stand-in for the Cannon library's (com.albetia.cannon, not published) network ImageView.
package com.albetia.cannon.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.Map;

/**
 * An ImageView that shows the image at a URL, fetched through a {@link CannonImageLoader} with
 * the given request headers, and the default image while there is none. The bitmap arrives
 * through {@link #setImageBitmap}, which subclasses override to style it.
 */
public class CannonNetworkImageView extends ImageView {

    private String url;
    private Map<String, String> headers;
    private CannonImageLoader imageLoader;
    private int defaultImageId;
    private ImageContainer imageContainer;

    public CannonNetworkImageView(Context context) {
        this(context, null);
    }

    public CannonNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CannonNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Loads url now if the view is laid out, else at its layout; an empty url clears it. */
    public void setImageUrl(String url, CannonImageLoader imageLoader, Map<String, String> headers) {
        this.url = url;
        this.imageLoader = imageLoader;
        this.headers = headers;
        loadImageIfNecessary(false);
    }

    public void setDefaultImageResId(int defaultImage) {
        defaultImageId = defaultImage;
    }

    private void showDefaultImage() {
        if (defaultImageId != 0) {
            setImageResource(defaultImageId);
        } else {
            setImageDrawable(null);
        }
    }

    void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        LayoutParams params = getLayoutParams();
        boolean wrapWidth = params != null && params.width == LayoutParams.WRAP_CONTENT;
        boolean wrapHeight = params != null && params.height == LayoutParams.WRAP_CONTENT;
        // Not measured yet and not wrapping its content: wait for the layout pass.
        if (width == 0 && height == 0 && !(wrapWidth && wrapHeight)) {
            return;
        }
        if (TextUtils.isEmpty(url) || imageLoader == null) {
            if (imageContainer != null) {
                imageContainer.cancelRequest();
                imageContainer = null;
            }
            showDefaultImage();
            return;
        }
        if (imageContainer != null && imageContainer.getRequestUrl() != null) {
            if (imageContainer.getRequestUrl().equals(url)) {
                return;
            }
            imageContainer.cancelRequest();
            showDefaultImage();
        }
        int maxWidth = wrapWidth ? 0 : width;
        int maxHeight = wrapHeight ? 0 : height;
        imageContainer = imageLoader.get(url, new ImageListener() {
            @Override
            public void onResponse(final ImageContainer response, boolean isImmediate) {
                // A cached image found inside onLayout is set after the layout pass.
                if (isImmediate && isInLayoutPass) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onResponse(response, false);
                        }
                    });
                    return;
                }
                if (response.getBitmap() != null) {
                    setImageBitmap(response.getBitmap());
                } else if (defaultImageId != 0) {
                    setImageResource(defaultImageId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                showDefaultImage();
            }
        }, maxWidth, maxHeight, getScaleType(), headers);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            imageContainer = null;
        }
        super.onDetachedFromWindow();
    }
}
