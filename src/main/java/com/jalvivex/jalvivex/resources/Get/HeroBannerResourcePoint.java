/*
 * Retrieves the hero banners as a BannerList. get takes only the two listeners and sends null for
 * both the replacements and the params, so every call asks for the same fixed path with the
 * default headers alone.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.BannerList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class HeroBannerResourcePoint extends BaseResourcePoint<BannerList> {

    /**
     * The path is fixed and has no placeholders.
     */
    private static final String SKELETON_RESOURCE_PATH = "/hero-banners";

    /**
     * Each get call constructs a new instance through this private constructor.
     */
    private HeroBannerResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, BannerList.class);
    }

    public static boolean get(final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // Both map arguments are null literals, so a caller cannot add query values.
        return GsonProvider.getInstance().request(new HeroBannerResourcePoint(), 0,
                null, getDefaultRequestHeaders(), null, listener, errorListener);
    }
}
