/*
 * Hosts the renovation journal as three swipeable tabs, planning, progress and sharing, and holds
 * a JournalObservable for the journal being viewed. onCreate wires the close button and builds a
 * RenoPagerAdapter. It attaches that adapter to the ViewPager and the TabLayout, then restyles the
 * tab fonts. Because the activity implements ProvidesJournalObservable, code that holds it through
 * that interface reaches the same observable, and a setJournal call notifies every registered
 * Observer.
 */
package com.jalvivex.jalvivex.app.renojournal;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.renojournal.planning.PlanningFragment;
import com.jalvivex.jalvivex.app.renojournal.progress.ProgressFragment;
import com.jalvivex.jalvivex.app.renojournal.sharing.SharingFragment;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.WidgetUtil;
import com.jalvivex.jalvivex.databinding.RejoActivityMainBinding;
import com.jalvivex.jalvivex.models.JournalSummary;

import java.lang.ref.WeakReference;
import java.util.Observable;

/**
 * {@link Activity} for renovation journal.
 */
public class RejoMainActivity extends DefaultAppCompatActivity implements
        ProvidesJournalObservable {

    private static final String TAG = "Renovation Journal";
    private static final String CLASS = "com.jalvivex.Jalvivex.app.renojournal.RejoMainActivity";
    private RejoActivityMainBinding binding;
    /**
     * Created with the activity, so every caller of getJournalObservable shares its current
     * journal and its observers.
     */
    private JournalObservable journalObservable = new JournalObservable();

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onHomeSelected() {

    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.rejo__activity_main);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RejoMainActivity.this.onBackPressed();
            }
        });

        binding.title.setText(R.string.MSG_GENERAL_RENOVATION_JOURNAL);
        RenoPagerAdapter adapter =
                new RenoPagerAdapter(getSupportFragmentManager(), 0);
        binding.viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the font change on
        // the next line runs once those tabs exist.
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        WidgetUtil.customizeTabLayoutFont(binding.tabLayout, adapter);
    }

    public ViewGroup getTabLayout() {
        return binding.tabLayout;
    }

    public ViewPager getTabPager() {
        return binding.viewpager;
    }

    /**
     * Returns the tab with the given index.
     *
     * @param index tab index
     * @return tab view
     */
    public View getTabView(int index) {
        try {

            // The tab layout's first child is the strip holding one view per tab, so index selects
            // a tab; an index outside the strip makes getChildAt return null, and any exception is
            // logged and the whole tab layout returned instead.
            ViewGroup tabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
            return tabStrip.getChildAt(index);
        } catch (Throwable e) {
            CrashlyticsUtil.logException(e);
            return binding.tabLayout;
        }
    }

    @Override
    public JournalObservable getJournalObservable() {
        return journalObservable;
    }

    public class RenoPagerAdapter extends FragmentPagerAdapter {

        public static final int POSITION_PLANNING = 0;
        public static final int POSITION_PROGRESS = 1;
        public static final int POSITION_SHARING = 2;
        /**
         * Weak references let pages be garbage-collected; entries keyed by position are added in
         * instantiateItem and removed in destroyItem.
         */
        private SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<>();

        /**
         * @param fm       Fragment manager
         * @param behavior ignored
         */
        public RenoPagerAdapter(FragmentManager fm, int behavior) {
            this(fm);
        }

        /**
         * @param fm Fragment manager
         */
        private RenoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Matches the three POSITION constants; for any other position getItem returns null
            // and getPageTitle an empty title.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case POSITION_PLANNING:
                    return PlanningFragment.newInstance();
                case POSITION_PROGRESS:
                    return ProgressFragment.newInstance();
                case POSITION_SHARING:
                    return SharingFragment.newInstance();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case POSITION_PLANNING:
                    return RejoMainActivity.this.getString(R.string.MSG_JOURNAL_PLANNING);
                case POSITION_PROGRESS:
                    return RejoMainActivity.this.getString(R.string.MSG_JOURNAL_PROGRESS);
                case POSITION_SHARING:
                    return RejoMainActivity.this.getString(R.string.MSG_JOURNAL_SHARE);
            }
            return "";
        }

        public Fragment getRegisteredFragment(int position) {
            // Yields the fragment only while its page is registered and still referenced; the
            // position needs an entry, since SparseArray.get returns null for an absent key.
            return registeredFragments.get(position).get();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment the FragmentManager already holds instead of
            // calling getItem, so registering here captures both new and reused fragments.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Observable that notifies {@link java.util.Observer}s of changes to journal.
     */
    public static class JournalObservable extends Observable {

        private JournalSummary mJournal;

        public JournalSummary getJournal() {
            return mJournal;
        }

        public void setJournal(JournalSummary journal) {
            // A null journal is ignored, so observers never receive null and the previous journal
            // stays current.
            if (journal == null) {
                return;
            }
            mJournal = journal;
            // setChanged is required because java.util.Observable skips notification unless the
            // changed flag is set; notifyObservers then passes the journal as the argument and
            // clears the flag.
            setChanged();
            notifyObservers(journal);
        }
    }
}
