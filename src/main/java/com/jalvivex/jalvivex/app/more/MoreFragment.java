/*
 * Shows the "More" screen: a profile header, the app version, and a menu whose options differ for
 * guests and signed-in users. onCreateView inflates the binding and calls setupList. setupList
 * asks GuestMode to run an OptionsMenuBuilder, whose asGuest or asUser stores a new MoreAdapter in
 * mAdapter; setupList then wires and installs that adapter. onItemClick switches on the tapped
 * option's label id to open an activity, an Intercom screen, the country popup or a confirmed
 * logout. onResume refreshes the header from preferences, and coming back from the edit-profile
 * screen rebuilds the list.
 */
package com.jalvivex.jalvivex.app.more;


import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.more.editprofile.EditUserProfileActivity;
import com.jalvivex.jalvivex.app.more.faq.FAQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.MoreFragmentBinding;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.decorations.DividerDecoration;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class MoreFragment
        extends DefaultFragment implements DefaultAdapter.OnItemClickListener<MoreAdapter.Option>
{
    /*
    ****************************************************************************************
    * Members
    ****************************************************************************************
    */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.more.MoreFragment";
    /**
     * Returned by getScreenName.
     */
    private static final String TAG   = "More";

    /**
     * Passed to startActivityForResult for the edit-profile screen and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_EDIT_PROFILE = 1;

    private MoreFragmentBinding binding;

    /**
     * Replaced with a new adapter each time setupList runs, and destroyed in onDestroy.
     */
    private MoreAdapter   mAdapter;
    /**
     * Created once and reused, so setupList can remove it before adding it and the list never
     * holds two copies.
     */
    private DividerDecoration mDivider;

    /*
    ****************************************************************************************
    * Listener overrides
    ****************************************************************************************
    */
    @Override
    public void onItemClick(int position, MoreAdapter.Option option)
    {
        // Options are told apart by their label string id. A label added in OptionsMenuBuilder
        // needs a matching branch here; a label with no branch does nothing when tapped.
        int label = option.label;
        if (label == R.string.more_option_professionals)
        {
            startActivity(RNCompanyListActivity.intentToCompanyList(getActivity()));
            // Called right after startActivity so that the slide-in animation applies to this
            // transition.
            getActivity().overridePendingTransition(R.anim.right_appear, R.anim.hold);
        }
        else if (label == R.string.more_option_inbox)
        {
            Intercom.client().displayMessenger();
        }
        else if (label == R.string.more_option_contact_jalvivex_support)
        {
            Intercom.client().displayMessageComposer();
        }
        else if (label == R.string.more_option_faq)
        {
            startActivity(new Intent(getActivity(), FAQActivity.class));
        }
        else if (label == R.string.more_option_review)
        {
            optionReviewSelected();
        }
        else if (label == R.string.more_option_edit_profile)
        {
            startActivityForResult(new Intent(getActivity(), EditUserProfileActivity.class),
                                   REQUEST_EDIT_PROFILE);
        }
        else if (label == R.string.more_option_logout)
        {
            // Ask for confirmation
            final DialogInterface.OnClickListener logoutListener =
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The dialog is dismissed before any navigation or logout work starts.
                            dialog.cancel();

                            //If activity is available, call the server API. Else clear users data.
                            if(getActivity() != null)
                            {
                                // The local user data is cleared whether the server answers with a
                                // response or an error. If the manager reports that no request was
                                // triggered, the data is cleared directly below instead.
                                boolean isTriggered = CannonManagerPost
                                        .getInstance()
                                        .logout(getActivity(),
                                            new Response.Listener<AuthenticationData>()
                                            {
                                                @Override
                                                public void onResponse(AuthenticationData response)
                                                {
                                                    UserUtil.logout();
                                                }
                                            },
                                            new Response.ErrorListener()
                                            {
                                                @Override
                                                public void onErrorResponse(VolleyError error)
                                                {
                                                    UserUtil.logout();
                                                }
                                            });
                                if (!isTriggered)
                                {
                                    UserUtil.logout();
                                }

                                //Go to login page
                                Intent intent = RNAuthenticationActivity.intentTo(getActivity(),
                                                                                null);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                                getActivity().finish();
                            }
                            else
                            {
                                // With no host activity there is nothing to navigate from, so only
                                // the local user data is cleared.
                                UserUtil.logout();
                            }
                        }
                    };
            // Shows a yes/no dialog with the logout question and message. Only the "yes" button
            // runs logoutListener; "no" uses the shared negative listener.
            DialogUtil.showTextViewYesNoDialog(getActivity(),
                                               getString(R.string.MSG_GENERAL_LOGOUT_ARE_YOU_SURE),
                                               getString(R.string.MSG_GENERAL_LOGOUT_NEED_LOGIN),
                                               getString(R.string.MSG_GENERAL_CHOICE_TYPE_YES),
                                               getString(R.string.MSG_GENERAL_CHOICE_TYPE_NO),
                                               logoutListener,
                                               DialogUtil.sNegativeOnClickListener,
                                               true);
        }
        else if (label == R.string.more_option_change_country)
        {
            // showCountryPopup exists only on MainActivity, so under any other host this option
            // does nothing.
            if (getActivity() instanceof MainActivity)
            {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.showCountryPopup();
            }
        }
        else if (label == R.string.more_option_sign_up)
        {
            // Reuses the guest-mode listener that leads to authentication. It is invoked directly
            // with a null view.
            GuestMode.createGotoAuthFragmentListener(getActivity()).onClick(null);
        }
    }

    /*
    ****************************************************************************************
    * Getter and Setter overrides
    ****************************************************************************************
    */
    private static void setAdapter(MoreFragment moreFragment, MoreAdapter adapter)
    {
        // Lets OptionsMenuBuilder store the adapter it built on the given fragment.
        moreFragment.mAdapter = adapter;
    }

    public static MoreFragment newInstance()
    {
        return new MoreFragment();
    }


    /*
    ****************************************************************************************
    * Utility overrides - Setup
    ****************************************************************************************
    */
    private void setupAppVersion()
    {
        binding.appVersion.setText(Config.VERSION);
    }

    private void setupList()
    {
        // The builder replaces mAdapter with a new adapter for the current guest or user state.
        // Every mAdapter call below must come after this line.
        getGuestMode().apply(new OptionsMenuBuilder());

        mAdapter.setOnItemClickListener(this);
        // The menu is a fixed set of options, so the adapter's empty view is hidden.
        mAdapter.hideEmptyView();

        if (mDivider == null)
        {
            mDivider = new DividerDecoration(getActivity(),
                                             R.drawable.rectangle_solid_rounded_white_border_dividergrey,
                                             R.dimen.zero_dp,
                                             R.dimen.zero_dp);
        }
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Removing the divider before adding it keeps exactly one divider when setupList runs
        // again after editing the profile.
        binding.list.removeItemDecoration(mDivider);
        binding.list.addItemDecoration(mDivider);
        binding.list.setAdapter(mAdapter);
    }

    private void setupProfileHeader()
    {
        // Reads the name and avatar URL from preferences on every resume, so changes made
        // elsewhere show when the user returns.
        binding.userProfileName.setText(JalvivexPreferences.getUserName());
        try
        {
            // The default image is set before the URL is assigned.
            binding.userProfilePhoto.setDefaultImageResId(R.drawable.ic_user_default_photo);
            binding.userProfilePhoto.setImageUrl(JalvivexPreferences.getUserAvatarURL(),
                                                 GsonProvider.getImageLoader(),
                                                 BaseResourcePoint.getImageRequestHeaders());
        }
        catch (RequestException e)
        {
            // If loading the photo fails, the error is only printed and reported. The name set
            // above stays shown.
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
    }

    /*
    ****************************************************************************************
    * Abstract overrides
    ****************************************************************************************
    */
    @Override
    public String getClassName()
    {
        return CLASS;
    }

    @Override
    public String getScreenName()
    {
        return TAG;
    }



    /*
    ****************************************************************************************
    * Override of activity lifecycle template methods
    ****************************************************************************************
    */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_EDIT_PROFILE rebuilds the list whatever the result code was. Other request codes
        // are ignored here.
        switch (requestCode)
        {
            case REQUEST_EDIT_PROFILE:
                setupList();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is not attached to the container here (attachToRoot is false); the fragment
        // returns its root view below instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.more__fragment, container, false);

        // Both setup calls need the binding, so they must stay after the inflate.
        setupAppVersion();
        setupList();

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Guards against mAdapter never having been built. Setting it to null afterwards drops the
        // reference to the destroyed adapter.
        if (mAdapter != null)
        {
            mAdapter.destroy();
            mAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The header is filled here rather than in onCreateView, so it is refreshed each time the
        // screen comes back into view.
        setupProfileHeader();
    }


    /*
    ****************************************************************************************
    * Super overrides
    ****************************************************************************************
    */
    public void optionReviewSelected()
    {
        // Opens the review screen with a null second argument.
        startActivity(RNReviewActivity.intentTo(getActivity(), null));
    }

    /*
    ****************************************************************************************
    * Inner classes
    ****************************************************************************************
    */

    public class OptionsMenuBuilder implements GuestMode.GuestOrUserAction
    {
        /**
         * Private, so only MoreFragment creates builders.
         */
        private OptionsMenuBuilder() {}

        /*
        ****************************************************************************************
        * Listener overrides
        ****************************************************************************************
        */
        @Override
        public void asGuest()
        {
            // Guest menu of five options. It has no review, inbox, edit profile or logout options,
            // and it adds change country and sign up.
            List<MoreAdapter.Option> optionList = new ArrayList<>();

            // Here the adapter is built from the list before the options are added, which is the
            // reverse of the order in asUser.
            setAdapter(MoreFragment.this, new MoreAdapter(getActivity(), optionList));

            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_professionals,
                               R.string.more_option_professionals));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_faqs,
                               R.string.more_option_faq));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_help,
                               R.string.more_option_contact_jalvivex_support));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_change_country,
                               R.string.more_option_change_country));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_sign_up,
                               R.string.more_option_sign_up));
        }


        @Override
        public void asUser()
        {
            // Signed-in menu of seven options, with logout last.
            List<MoreAdapter.Option> optionList = new ArrayList<>();

            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_professionals,
                               R.string.more_option_professionals));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_review,
                               R.string.more_option_review));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_inbox,
                               R.string.more_option_inbox));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_faqs,
                               R.string.more_option_faq));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_help,
                               R.string.more_option_contact_jalvivex_support));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_edit_profile,
                               R.string.more_option_edit_profile));
            optionList.add(new MoreAdapter.Option(R.drawable.ic_more_logout,
                               R.string.more_option_logout));

            setAdapter(MoreFragment.this, new MoreAdapter(getActivity(), optionList));
        }
    }
}
