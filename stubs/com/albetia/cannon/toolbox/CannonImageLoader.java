// Stand-in for the Cannon library's (com.albetia.cannon, not published) image loader on Volley.
package com.albetia.cannon.toolbox;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView.ScaleType;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley's ImageLoader with a memory cache of decoded bitmaps (an eighth of the heap) and request
 * headers on every image request.
 */
public class CannonImageLoader extends ImageLoader {

    private final BitmapCache cache;
    /** Headers of the image being asked for; get() runs on the main thread only. */
    private Map<String, String> requestHeaders;

    public CannonImageLoader(RequestQueue queue) {
        this(queue, new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 8)));
    }

    private CannonImageLoader(RequestQueue queue, BitmapCache cache) {
        super(queue, cache);
        this.cache = cache;
    }

    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight,
                              ScaleType scaleType, Map<String, String> headers) {
        requestHeaders = headers;
        try {
            return get(url, listener, maxWidth, maxHeight, scaleType);
        } finally {
            requestHeaders = null;
        }
    }

    @Override
    protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
                                               ScaleType scaleType, final String cacheKey) {
        final Map<String, String> headers = requestHeaders == null
                ? Collections.<String, String>emptyMap() : new HashMap<>(requestHeaders);
        return new ImageRequest(requestUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        onGetImageSuccess(cacheKey, response);
                    }
                }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onGetImageError(cacheKey, error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
    }

    public void clearCache() {
        cache.evictAll();
    }

    private static class BitmapCache extends LruCache<String, Bitmap> implements ImageCache {

        BitmapCache(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
