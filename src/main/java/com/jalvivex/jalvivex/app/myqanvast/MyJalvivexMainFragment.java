package com.jalvivex.jalvivex.app.myqanvast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.ProvidesCountryObservable;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.notifications.NotificationActivity;
import com.jalvivex.jalvivex.app.renojournal.RejoMainActivity;
import com.jalvivex.jalvivex.app.sharedboards.BoardListFragment;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.WidgetUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.databinding.MyqanvastMainFragmentBinding;
import com.jalvivex.jalvivex.models.list.NotificationList;
import com.jalvivex.jalvivex.ui.widget.JalvivexTooltip;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.utils.ListUtil;

import tooltip.Tooltip;
import tooltip.TooltipBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Tab host holding two pages, boards and bookmarks, under a toolbar with a notification bell. For
 * SG users who are signed in, it also shows a journal shortcut. It observes the country so the
 * toolbar rebuilds when the country changes.
 */
public class MyJalvivexMainFragment extends DefaultFragment implements Observer
{
    private static final String CLASS = "com.jalvivex.Jalvivex.app.myqanvast.MyJalvivexMainFragment";
    private static final String TAG = "MyJalvivex";

    private MyqanvastMainFragmentBinding binding;
    private Tooltip                      mTooltip;

    public static MyJalvivexMainFragment newInstance()
    {
        return new MyJalvivexMainFragment();
    }

    //---- Fragment methods ------------------------------------------------------------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs once the activity exists, because the deep link is read from the activity's own
        // intent.
        handleDeepLink();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Registers with the country observable here and unregisters in onDetach. The two calls
        // must stay paired, or a detached fragment stays referenced and keeps receiving updates.
        if (context instanceof ProvidesCountryObservable)
        {
            ((ProvidesCountryObservable) context).getCountryObservable().addObserver(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.myqanvast__main_fragment, container, false);

        // Child fragment manager, because the pages are nested inside this fragment. The int
        // argument is ignored by the public constructor.
        MyJalvivexPagerAdapter adapter = new MyJalvivexPagerAdapter(getChildFragmentManager(), 0);
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        WidgetUtil.customizeTabLayoutFont(binding.tabLayout, adapter);

        setupToolbar();

        // For guests, an overlay covers the tabs.
        getGuestMode().showLockOverlayForGuests(getActivity(), binding.includedOverlay);

        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        if (getActivity() instanceof ProvidesCountryObservable)
        {
            ((ProvidesCountryObservable) getActivity()).getCountryObservable().deleteObserver(this);
        }

        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The unread count is refetched on every resume, so the bell reflects notifications read
        // on other screens.
        getGuestMode().ifUser(new GuestMode.Action()
        {
            @Override
            public void run()
            {
                refreshUnreadNotifications();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Delayed by 500 ms so the toolbar button is laid out before the tooltip anchors to it.
        // The Runnable reads mIsVisible when it runs, not when it is posted.
        binding.getRoot().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showTooltip(mIsVisible);
            }
        }, 500);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before onCreateView, when there is no view to post to yet.
        if (binding != null)
        {
            binding.getRoot().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showTooltip(mIsVisible);
                }
            }, 500);
        }
    }

    //---- Observer methods ------------------------------------------------------------------------

    @Override
    public void update(Observable o, Object arg)
    {
        // A country change can change whether the journal shortcut is shown, so the whole toolbar
        // is rebuilt.
        setupToolbar();
    }

    //---- Methods ---------------------------------------------------------------------------------

    private void handleDeepLink()
    {
        Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            // Uses the last deep-link segment, or "" when there are none. An empty or unknown host
            // leaves the pager on its current tab.
            String host = ListUtil.getLast(DefaultAppCompatActivity.getDeepLinkSegments(intent), "");

            if (host.equals(getString(R.string.deeplink_myboards_host)))
            {
                // Tab indexes match MyJalvivexPagerAdapter's POSITION_BOARDS and
                // POSITION_BOOKMARKS.
                binding.viewpager.setCurrentItem(0);
            }
            else if (host.equals(getString(R.string.deeplink_mybookmarks_host)))
            {
                binding.viewpager.setCurrentItem(1);
            }
        }
    }

    private void refreshUnreadNotifications()
    {
        CannonManagerGet.getInstance().loadNotificationUnreadCount(
            getActivity(),
            new Response.Listener<NotificationList>()
            {
                @Override
                public void onResponse(NotificationList response)
                {
                    // Skips UI updates if the fragment is being removed or is no longer attached
                    // when the response arrives.
                    if (!isRemoving() && isAdded() && response != null)
                    {
                        // Any count above zero shows the active bell with a shake; zero resets the
                        // bell and stops the animation.
                        if (response.getUnreadCount() > 0)
                        {
                            getBinding(MyJalvivexMainFragment.this).actionbarButton.setImageResource(R.drawable.ic_bell_active);
                            Animation animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                            getBinding(MyJalvivexMainFragment.this).actionbarButton.startAnimation(animShake);
                        }
                        else
                        {
                            getBinding(MyJalvivexMainFragment.this).actionbarButton.setImageResource(R.drawable.ic_bell_inactive);
                            getBinding(MyJalvivexMainFragment.this).actionbarButton.clearAnimation();
                        }
                    }
                }
            },
            new Response.ErrorListener()
            {
                // Failures are ignored and the bell keeps its current icon.
                @Override
                public void onErrorResponse(VolleyError error)
                {

                }
            }
        );
    }

    private void setupToolbar()
    {
        String userDefaultCountryCode = JalvivexPreferences.getUserDefaultCountryCode();
        // The back button opens the journal only for SG users who are signed in. Everyone else
        // gets an invisible button that still takes up its space.
        if (userDefaultCountryCode.equals("SG") && !getGuestMode().isGuest())
        {
            binding.actionbarBackButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(getActivity(), RejoMainActivity.class);
                    startActivity(intent);
                }
            });
        }
        else
        {
            binding.actionbarBackButton.setVisibility(View.INVISIBLE);
        }

        binding.actionbarTitle.setText(R.string.MSG_GENERAL_BOARDS);

        // Resets the bell to inactive. refreshUnreadNotifications sets the real state on the next
        // resume.
        binding.actionbarButton.setImageResource(R.drawable.ic_bell_inactive);
        binding.actionbarButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MyJalvivexPagerAdapter adapter = (MyJalvivexPagerAdapter) getBinding(MyJalvivexMainFragment.this).viewpager.getAdapter();
                // getRegisteredFragment dereferences the stored entry directly. It relies on the
                // boards page having been instantiated and not yet destroyed.
                Fragment fragment = adapter.getRegisteredFragment(0);

                DefaultAdapter boardAdapter =
                    fragment instanceof BoardListFragment
                    ? ((BoardListFragment)fragment).getAdapter()
                    : null;

                // The boards list is copied so NotificationActivity gets a snapshot rather than
                // the adapter's live list. It stays null when the boards page is not a
                // BoardListFragment.
                ArrayList boards = boardAdapter != null
                                   ? new ArrayList(boardAdapter.getItems())
                                   : null;

                Intent intent = NotificationActivity.intentTo(getActivity(), boards);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the journal prompt once to SG users who are signed in and have not yet dismissed it.
     * The tooltip is built lazily and reused while it is alive.
     */
    private void showTooltip(boolean show)
    {
        String userDefaultCountryCode = JalvivexPreferences.getUserDefaultCountryCode();
        if (!JalvivexPreferences.hasSeenRejoMyJalvivexPromptTutorial() && !getGuestMode().isGuest() && userDefaultCountryCode.equals("SG"))
        {
            if (show && (mTooltip == null || !mTooltip.isShowing()))
            {
                if (mTooltip == null)
                {
                    TooltipBuilder tooltipBuilder = JalvivexTooltip.create(
                        getActivity(),
                        binding.actionbarBackButton,
                        R.string.MSG_MY_JALVIVEX_JOURNAL_PROMPT_TITLE,
                        R.string.MSG_MY_JALVIVEX_JOURNAL_PROMPT_DESC,
                        R.string.MSG_JOURNAL_WELCOME_START_BUTTON,
                        null,
                        -1,
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // stop showing tooltip
                                mTooltip.dismiss();
                                // Cleared so the next showTooltip call rebuilds the tooltip
                                // instead of reusing a dismissed one.
                                mTooltip = null;

                                // remember that the user has seen the tooltip already
                                JalvivexPreferences.setRejoMyJalvivexPromptTutorialSeen();

                                // Continues into the journal as if the user had tapped the button
                                // the tooltip points at.
                                binding.actionbarBackButton.performClick();
                            }
                        }
                    );
                    tooltipBuilder.modal = true;
                    tooltipBuilder.overlayOffset = 0.0f;
                    tooltipBuilder.transparentOverlay = false;
                    mTooltip = tooltipBuilder.build();
                }

                // Checks mIsVisible again: show may have been captured earlier, and the tab can
                // become hidden before the delayed call runs.
                if (mIsVisible)
                {
                    mTooltip.show();
                }
            }
            else if (!show && mTooltip != null)
            {
                mTooltip.dismiss();
                mTooltip = null;
            }
        }
    }

    public class MyJalvivexPagerAdapter extends FragmentPagerAdapter
    {
        protected static final int     POSITION_BOARDS  = 0;
        protected static final int     POSITION_BOOKMARKS  = 1;

        /**
         * Weak references let the fragment manager free pages; entries are also removed in
         * destroyItem.
         */
        private SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<WeakReference<Fragment>>();

        public MyJalvivexPagerAdapter(FragmentManager fm, int i)
        {
            this(fm);
        }

        private MyJalvivexPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount()
        {
            // Must match the number of cases in getItem and getPageTitle. Positions beyond them
            // yield null or "".
            return 2;
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment f;
            switch (position)
            {
                case POSITION_BOARDS:
                    f = BoardListFragment.newInstance();
                    break;

                case POSITION_BOOKMARKS:
                    f = BookmarksListFragment.newInstance();
                    break;

                default:
                    f = null;
                    break;
            }

            return f;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            String title;
            switch (position)
            {
                case POSITION_BOARDS:
                    title = getString(R.string.MSG_GENERAL_BOARDS);
                    break;

                case POSITION_BOOKMARKS:
                    title = getString(R.string.MSG_ARTICLE_BOOKMARKS);
                    break;

                default:
                    title = "";
                    break;
            }

            return title;
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position).get();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Registration happens here rather than in getItem, because the base class may return
            // an existing restored fragment instead of calling getItem.
            Fragment registeredFragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, new WeakReference<Fragment>(registeredFragment));
            return registeredFragment;
        }
    }

    @Override
    public String getClassName()
    {
        return CLASS;
    }

    @Override
    public String getScreenName()
    {
        return "";
    }

    public static MyqanvastMainFragmentBinding getBinding(MyJalvivexMainFragment instance)
    {
        return instance.binding;
    }

    public static Tooltip getTooltip(MyJalvivexMainFragment instance)
    {
        return instance.mTooltip;
    }

    public static void clearTooltip(MyJalvivexMainFragment instance)
    {
        instance.mTooltip = null;
    }

    public static void refreshUnreadNotificationsFor(MyJalvivexMainFragment instance)
    {
        instance.refreshUnreadNotifications();
    }

    public static void showTooltipFor(MyJalvivexMainFragment instance, boolean show)
    {
        instance.showTooltip(show);
    }

}
