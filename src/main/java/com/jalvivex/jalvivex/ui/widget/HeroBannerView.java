/*
 * Shows a paged banner of images that moves to the next page every five seconds and can also be
 * stepped with back and next buttons. setImages builds a new HeroBannerAdapter, whose pages are
 * network image views tagged with their position, so a tap maps back to its HeroTarget and the
 * supplied listener. Auto-scrolling runs only while three flags all hold: startAutoScrolling has
 * been called, the window is visible, and the user is present according to screen broadcasts.
 * Every change to one of these flags goes through shouldBeAutoScrolling, which is the only place
 * that posts or removes the scroll runnable.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class HeroBannerView extends FrameLayout {

	private final static String TAG = "HeroBannerView";

	private final static long AUTOSCROLL_DELAY = 5000;

	private ViewPager viewPager;
	private View pageLoading;

	/**
	 * True exactly while mScrollRunnable is scheduled; shouldBeAutoScrolling compares against it,
	 * so the runnable is posted once per start rather than once per call.
	 */
	private boolean mRunning = false;
	private boolean mStarted = false;
	private boolean mVisible = false;
	/**
	 * Starts true so scrolling can begin before any broadcast arrives. ACTION_SCREEN_OFF clears it
	 * and only ACTION_USER_PRESENT, sent after unlock, sets it again, so turning the screen on
	 * without unlocking keeps scrolling paused.
	 */
	private boolean mUserPresent = true;

	private final Runnable mScrollRunnable = new Runnable() {
		@Override
		public void run() {
			// Checked on each tick, so a tick that was already queued when scrolling stopped does
			// nothing and does not reschedule itself.
			if (mRunning) {
				nextPage();
				postDelayed(this, AUTOSCROLL_DELAY);
			}
		}
	};
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				mUserPresent = false;
				shouldBeAutoScrolling();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				mUserPresent = true;
				shouldBeAutoScrolling();
			}
		}
	};

	public HeroBannerView(Context context) {
		super(context);
		init();
	}

	public HeroBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeroBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public static class HeroBannerAdapter extends PagerAdapter implements OnClickListener {

		/**
		 * Held weakly so the adapter does not keep the context alive; instantiateItem returns null
		 * once the context has been collected.
		 */
		private WeakReference<Context> mContext;
		private List<HeroTarget> mHeroTargets;

		private HeroBannerListener mListener;

		public HeroBannerAdapter(Context context, List<HeroTarget> heroTargets, HeroBannerListener heroBannerListener) {
			mContext = new WeakReference<>(context);
			// A null list becomes an empty one, which gives a count of zero.
			mHeroTargets = heroTargets == null ? new ArrayList<HeroTarget>() : heroTargets;
			mListener = heroBannerListener;
		}

		@Override
		public int getCount() {
			return mHeroTargets == null ? 0 : mHeroTargets.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own image view, so an identity comparison is enough.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((CannonNetworkImageView) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Reference<Context> context = mContext;
			if (context == null || context.get() == null) {
				return null;
			}

			LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			CannonNetworkImageView imageView =
					(CannonNetworkImageView) inflater.inflate(R.layout.centercrop_photo_nofade, null);

			HeroTarget heroTarget = mHeroTargets.get(position);
			if (heroTarget.image != null) {
				try {
					imageView.setDefaultImageResId(R.drawable.default_img);
					// The size key is the device width plus a suffix; for example, a width of 1080
					// requests "1080-width". On RequestException the page is still added, with
					// only the default image id set.
					imageView.setImageUrl(heroTarget.image.getImageUrl(Config.sDeviceWidth + "-width"),
							GsonProvider.getImageLoader(),
							BaseResourcePoint.getImageRequestHeaders());
				} catch (RequestException e) {
					e.printStackTrace();
					CrashlyticsUtil.logException(e);
				}
			}

			// onClick reads this position tag to find the matching HeroTarget.
			imageView.setTag(position);
			imageView.setOnClickListener(this);
			container.addView(imageView);

			return imageView;
		}

		@Override
		public void onClick(View view) {
			Object tag = view.getTag();
			if (tag != null && tag instanceof Integer) {
				int position = (int) tag;

				try {
					// A position that is no longer in the list is ignored and not reported to the
					// listener.
					HeroTarget heroTarget = mHeroTargets.get(position);

					if (mListener != null) {
						mListener.onHeroBannerClicked(position, heroTarget);
					}
				} catch (IndexOutOfBoundsException exception) {
					// NO-OP
				}
			}
		}
	}

	private void init() {
		// The pager, the loading view and both buttons must exist in this layout, because they are
		// looked up right after it is inflated.
		inflate(getContext(), R.layout.hero_banner, this);

		viewPager = (ViewPager) findViewById(R.id.pager);
		pageLoading = findViewById(R.id.pageLoading);

		findViewById(R.id.backButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				prevPage();
			}
		});

		findViewById(R.id.nextButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				nextPage();
			}
		});
	}

	private void nextPage() {
		int currentItem = viewPager.getCurrentItem();
		int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();

		currentItem++;

		// Wraps to the first page: with 3 pages, item 2 becomes 3 and then 0. With no adapter the
		// count is 0, so the target is always 0.
		if (currentItem >= count) {
			currentItem = 0;
		}

		viewPager.setCurrentItem(currentItem);
	}

	private void prevPage() {
		int currentItem = viewPager.getCurrentItem();
		int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();

		currentItem--;

		// Wraps to the last page: with 3 pages, item 0 becomes -1 and then 2.
		if (currentItem < 0) {
			currentItem = count - 1;
		}

		viewPager.setCurrentItem(currentItem);
	}

	/**
	 * Acts only when the result changes. When all three flags hold it posts the first tick after
	 * the full delay; when one fails it removes any pending tick. In both cases it records the
	 * result in mRunning.
	 */
	private void shouldBeAutoScrolling() {
		boolean scroll = mVisible && mStarted && mUserPresent;

		if (scroll != mRunning) {
			if (scroll) {
				postDelayed(mScrollRunnable, AUTOSCROLL_DELAY);
			} else {
				removeCallbacks(mScrollRunnable);
			}

			mRunning = scroll;
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);

		// Through mReceiver, screen-off pauses scrolling and unlock resumes it.
		getContext().registerReceiver(mReceiver, intentFilter);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Cleared before the check so that detaching always stops scrolling, whatever the last
		// window visibility was.
		mVisible = false;

		getContext().unregisterReceiver(mReceiver);

		shouldBeAutoScrolling();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		mVisible = visibility == View.VISIBLE;
		shouldBeAutoScrolling();
	}

	public void hideLoading() {
		pageLoading.setVisibility(View.GONE);
	}

	public void showLoading() {
		pageLoading.setVisibility(View.VISIBLE);
	}

	public void setImages(List<HeroTarget> heroTargets, HeroBannerListener heroBannerListener) {
		// Each call replaces the adapter, so the previous list and listener are no longer used.
		HeroBannerAdapter adapter = new HeroBannerAdapter(getContext(), heroTargets, heroBannerListener);
		viewPager.setAdapter(adapter);
	}

	/**
	 * Only records the request; scrolling still waits until the view is visible and the user is
	 * present.
	 */
	public void startAutoScrolling() {
		mStarted = true;
		shouldBeAutoScrolling();
	}

	public interface HeroBannerListener {

		void onHeroBannerClicked(int index, HeroTarget heroTarget);
	}

	/**
	 * Immutable data for one page: the image shown, plus an id and a deep link that are passed
	 * back unchanged through HeroBannerListener.
	 */
	public static class HeroTarget {

		public final int id;
		public final Image image;
		public final String deepLink;

		public HeroTarget(int id, Image image, String deepLink) {
			this.id = id;
			this.image = image;
			this.deepLink = deepLink;
		}
	}
}
