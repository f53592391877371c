/*
 * Network image view that draws both its bitmap and a plain-color background with rounded corners
 * of radius 8. The background is converted only once, at construction, and only when it is a
 * ColorDrawable, so backgrounds set later stay square. Each bitmap is wrapped in a
 * RoundedBitmapDrawable before it is shown. Out-of-memory errors while setting a bitmap or a
 * resource are caught and logged instead of being thrown.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Toast;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.drawable.RoundedDrawable;

@Deprecated
public class RoundedCornerNetworkImageView extends CannonNetworkImageView {

	public static final float DEFAULT_CORNER_RADIUS = 8.0f;

	public RoundedCornerNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundedCornerNetworkImageView(Context context) {
		super(context, null);
		init();
	}

	public RoundedCornerNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// make the background rounded
		makeBackgroundRounded();
	}

	private void makeBackgroundRounded() {
		Drawable background = getBackground();
		if(background instanceof ColorDrawable) {
			ColorDrawable colorDrawable = (ColorDrawable) background;
			RoundedColorDrawable roundedColorDrawable = new RoundedColorDrawable(colorDrawable.getColor());
			roundedColorDrawable.setRadius(DEFAULT_CORNER_RADIUS);
			setBackground(roundedColorDrawable);
		}
	}

	/**
	 * If setting the drawable runs out of memory, the error is only logged; unlike
	 * setImageResource, no message is shown to the user.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bm);
		final RoundedDrawable roundedBitmapDrawable = new RoundedBitmapDrawable(getResources(),
				bitmapDrawable.getBitmap(), bitmapDrawable.getPaint());
		roundedBitmapDrawable.setRadius(DEFAULT_CORNER_RADIUS);

		// Set image Bitmap causes OOM too
		try {
			setImageDrawable(roundedBitmapDrawable);
		} catch (OutOfMemoryError error) {
			CrashlyticsUtil.logException(error);
		}
	}

	@Override
	public void setImageResource(int resId) {
		// On out-of-memory, shows a short error toast and logs the error instead of letting it
		// propagate.
		try {
			super.setImageResource(resId);
		} catch (OutOfMemoryError e) {
			Toast.makeText(getContext(), R.string.MSG_GENERAL_ERROR_OUT_OF_MEMORY,
					Toast.LENGTH_SHORT).show();
			CrashlyticsUtil.logException(e);
		}
	}
}
