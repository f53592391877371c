package com.jalvivex.jalvivex.app.utils;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.jalvivex.jalvivex.R;

/**
 * Helpers for tab and flipper widgets.
 */
public class WidgetUtil {

    /**
     * Customize the tab layout text font by giving each tab the Raleway tab view, keeping its
     * title, text colour and selection state.
     *
     * @param tabLayout       TabLayout, tab layout needs to be customized.
     * @param fragmentAdapter the adapter that provides the tab titles.
     */
    public static void customizeTabLayoutFont(TabLayout tabLayout, PagerAdapter fragmentAdapter) {

        // Tabs are walked by the adapter count; positions that have no tab are skipped.
        for (int i = 0; i < fragmentAdapter.getCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {

                tab.setCustomView(R.layout.tab_raleway);
                // The title is set after the custom view so it lands in the view's text1 field.
                tab.setText(fragmentAdapter.getPageTitle(i));

                TextView tabDisplayText =
                        (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                tabDisplayText.setTextColor(tabLayout.getTabTextColors());
                // The custom view's selected state is synced so a tab that is already selected is
                // styled as selected.
                tab.getCustomView().setSelected(tab.isSelected());
            }
        }
    }

    /**
     * Prevent the flipper from flipping to the same item it's on.
     *
     * @param flipper         The {@link ViewFlipper} to operate on.
     * @param displayedChild  The index of the child to transition to.
     */
    public static void setDisplayedChildUnlessEqual(
            ViewFlipper flipper,
            int displayedChild) {

        // Returning early avoids restarting the flipper's transition animation for the child
        // already shown.
        if (flipper.getDisplayedChild() == displayedChild) return;

        flipper.setDisplayedChild(displayedChild);
    }

}
