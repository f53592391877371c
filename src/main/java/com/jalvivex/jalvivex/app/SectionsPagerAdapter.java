/*
 * Supplies the five tab pages of the main pager, each tied to a position from 0 to 4 for its
 * fragment, title and icons. getItem looks first for a custom fragment set through
 * setCustomFragment, then for a cached instance, and only then builds a new page and caches it.
 * destroyItem evicts the cache entry of a destroyed page. destroy() removes every cached fragment
 * that is still added, and drops the references to the manager and activity. getItemPosition
 * together with setCustomFragment makes the pager rebuild its pages when a replacement is set.
 */
package com.jalvivex.jalvivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.reactnative.RNArticleHubFragment;
import com.jalvivex.jalvivex.app.reactnative.RNDashboardFragment;
import com.jalvivex.jalvivex.app.reactnative.RNHomeFragment;
import com.jalvivex.jalvivex.app.reactnative.RNProjectListFragment;
import com.jalvivex.jalvivex.app.reactnative.RNSavedFragment;

import java.lang.ref.WeakReference;

class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held weakly so the adapter does not keep the activity alive. getPageTitle returns an empty
     * title once the activity has been collected.
     */
    private WeakReference<Activity> mActivity;
    private FragmentManager mFragmentManager;
    /**
     * Fragments built by getItem, keyed by position, so a page the pager asks for again reuses the
     * same instance until destroyItem evicts it.
     */
    private SparseArray<Fragment> mFragmentCache = new SparseArray<>();
    /**
     * Replacement fragments from setCustomFragment. They win over the cache and the built-in
     * pages, and nothing in this class removes them.
     */
    private SparseArray<Fragment> customFragments = new SparseArray<>();

    /**
     * Launching intent; only its saved_initial_props bundle is read, for the fourth tab.
     */
    private Intent mIntent;

    public SectionsPagerAdapter(Activity activity, FragmentManager fm, Intent intent) {
        super(fm);
        mActivity = new WeakReference<>(activity);
        mIntent = intent;
        mFragmentManager = fm;
    }

    /**
     * After this call mActivity is null, so getPageTitle must not be called again.
     */
    public void destroy() {
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }

        if (mFragmentManager != null && mFragmentCache != null) {
            for (int i = 0; i < mFragmentCache.size(); i++) {
                Fragment fgmt = mFragmentCache.valueAt(i);
                if (fgmt != null && fgmt.isAdded()) {
                    // commitAllowingStateLoss lets the removal go through even after the host has
                    // saved its state. An exception from one transaction is swallowed so the
                    // remaining fragments are still removed.
                    try {
                        FragmentTransaction ftr = mFragmentManager.beginTransaction();
                        ftr.remove(fgmt);
                        ftr.commitAllowingStateLoss();
                    } catch (Exception e) {
                        // something already committed?
                    }
                }
            }

            // The cache is cleared only after the loop, because removing entries while walking it
            // by index would skip some.
            mFragmentCache.clear();
            mFragmentManager = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class has dealt with the page, the matching cache entry is evicted so the
        // next getItem for that position builds a fresh fragment.
        super.destroyItem(container, position, object);
        try {
            final Fragment cachedInstance = mFragmentCache.get(position);
            if (cachedInstance != null) {
                if (object == cachedInstance || (object instanceof Fragment && object.equals(cachedInstance))) {
                    mFragmentCache.remove(position);
                }
            } else if (object instanceof Fragment) {
                // With nothing cached under this position, the destroyed fragment may sit under
                // another key, so the cache is scanned by identity. The loop stops at the first
                // match, since removal shifts the indices.
                for (int i = 0; i < mFragmentCache.size(); i++) {
                    if (mFragmentCache.valueAt(i) == object) {
                        mFragmentCache.remove(mFragmentCache.keyAt(i));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public Fragment getItem(final int position) {
        // A custom fragment is returned as is and never stored in mFragmentCache.
        Fragment swapFragment = customFragments.get(position);
        if (swapFragment != null) {
            return swapFragment;
        }

        // Fetch from cache if not destroyed
        final Fragment cachedInstance = mFragmentCache.get(position);
        if (cachedInstance != null) {
            return cachedInstance;
        }

        Fragment fragment;
        switch (position) {
            case 0:
                fragment = RNHomeFragment.newInstance();
                break;
            case 1:
                fragment = RNProjectListFragment.newInstance();
                break;
            case 2:
                fragment = RNArticleHubFragment.newInstance();
                break;
            case 3:
                // The fourth tab receives the saved_initial_props bundle, or null when there is no
                // intent or no such extra.
                Bundle extra = null;
                if (mIntent != null) {
                    extra = mIntent.getBundleExtra("saved_initial_props");
                }

                fragment = RNSavedFragment.newInstance(extra);
                break;
            case 4:
                fragment = RNDashboardFragment.newInstance();
                break;
            default:
                // Positions outside 0 to 4 get an empty Fragment; getCount limits the pager to
                // five pages.
                fragment = new Fragment();
                break;
        }

        // Store to fragment cache for next usage
        mFragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at five. getItem, getPageTitle, getIcon and getSelectedIcon each cover positions 0
        // to 4.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mActivity.get() == null)
            return "";

        switch (position) {
            case 0:
                return mActivity.get().getString(R.string.tab_home);
            case 1:
                return mActivity.get().getString(R.string.tab_projects);
            case 2:
                return mActivity.get().getString(R.string.tab_articles);
            case 3:
                return "Interior Firms";
            case 4:
                return mActivity.get().getString(R.string.tab_dashboard);
        }
        // Positions outside 0 to 4 get no title.
        return null;
    }

    public int getIcon(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_new_tab_home;
            case 1:
                return R.drawable.ic_new_tab_projects;
            case 2:
                return R.drawable.ic_new_tab_articles;
            case 3:
                return R.drawable.tab_companies;
            case 4:
                return R.drawable.ic_new_tab_dashboard;
        }

        // Positions outside 0 to 4 fall back to the settings icon.
        return R.drawable.ic_new_tab_settings;
    }

    public int getSelectedIcon(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_new_tab_home_active;
            case 1:
                return R.drawable.ic_new_tab_projects_active;
            case 2:
                return R.drawable.ic_new_tab_articles_active;
            case 3:
                return R.drawable.tab_companies_active;
            case 4:
                return R.drawable.ic_new_tab_dashboard_active;
        }
        return R.drawable.ic_new_tab_settings_active;
    }

    @Override
    public int getItemPosition(Object object) {
        // A page reports POSITION_NONE, so that the pager drops it and asks getItem again, as soon
        // as any non-null custom fragment is a different object. It stays UNCHANGED only when
        // every non-null custom fragment is that same object, or when there are none.
        for (int i = 0; i < customFragments.size(); i++) {
            Fragment swapFragment = customFragments.valueAt(i);
            if (swapFragment != null && swapFragment != object) {
                return POSITION_NONE;
            }
        }

        return POSITION_UNCHANGED;
    }

    public void setCustomFragment(int position, Fragment fragment) {
        // notifyDataSetChanged makes the pager query getItemPosition for each page, and pages
        // reporting POSITION_NONE are rebuilt through getItem, which returns the new fragment.
        customFragments.put(position, fragment);
        notifyDataSetChanged();
    }
}
