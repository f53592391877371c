/*
 * Builds a refine screen from the launching Intent's sort, category and region options, given as
 * resource ids or, for categories, as string arrays. It turns them into one list of RefineItem
 * rows in up to three contiguous sections. The list, the section bounds and the reset rows go to a
 * RefineAdapter shown in a RecyclerView with sticky headers. The apply button copies the adapter's
 * current choices into a result Intent. Entry and exit are animated by three view animations that
 * share this activity as listener and one counter. A back press first plays the exit animations,
 * and only after all three end does a second onBackPressed call reach super and finish.
 */
package com.jalvivex.jalvivex.app.shared;

import app.stickyheaders.HeadersDecoration;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.RefineItem;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

/**
 * Lets the user refine a listing by sort order, category and region, and returns the selections
 * as the activity result.
 */
public class RefineActivity extends DefaultAppCompatActivity implements Animation.AnimationListener {

    /**
     * Returned by getScreenName.
     */
    private static final String TAG = "Refine";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.shared.RefineActivity";
    /**
     * Intent boolean extra key; when the extra is absent, country multi-select defaults to
     * allowed.
     */
    public static final String ARG_ALLOW_COUNTRY_MULTISELECT = "arg_country_multiselect";

    private View mActionBarView, mRefineHolderView, mApplyFiltersButton;
    /**
     * Set by onBackPressed once the exit animations start. onAnimationEnd reads it to decide
     * whether to hide the views and finish, and onBackPressed reads it so its second call reaches
     * super.
     */
    private boolean mEndingAnimation = false;
    /**
     * Since there's 3 animations that has an onAnimationEnd, there's a counter
     * We only want when ALL 3 to finish before doing their appropriate actions
     */
    private int mAnimationDone = 0;

    private RefineAdapter mAdapter;
    /**
     * Its headers are invalidated on every adapter onChanged, registered in onCreate.
     */
    private HeadersDecoration mHeadersDecor;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the window transition so the view animations started at the end of onCreate
        // provide the entry effect. An early return leaves the view fields null, so onBackPressed
        // then goes straight to super.
        overridePendingTransition(R.anim.none, R.anim.none);
        if(isFinishing()){
            return;
        }
        setContentView(R.layout.refine_activity);
        //Retrieve Data
        Intent i = getIntent();
        if(i == null){
            return;
        }
        //Get Integer requests
        int sortTextsInt = i.getIntExtra("intent_refine_sort_texts", -1);
        int sortApiValuesInt = i.getIntExtra("intent_refine_sort_api_values", -1);
        int regionTextsInt = i.getIntExtra("intent_refine_region_texts", -1);
        int regionApiValuesInt = i.getIntExtra("intent_refine_region_api_values", -1);
        int categoryTextsInt = i.getIntExtra("intent_refine_category_texts", -1);
        int categoryApiValuesInt = i.getIntExtra("intent_refine_category_api_values", -1);
        //Get default selected request
        String sortApiValueSelected = i.getStringExtra("intent_refine_sort_api_value_selected");
        ArrayList<String> categoriesApiValuesSelected = i.getStringArrayListExtra("intent_refine_category_api_value_selected");
        ArrayList<String> regionsApiValuesSelected = i.getStringArrayListExtra("intent_refine_region_api_value_selected");
        //Get Array Requests
        String[] categoryTexts = i.getStringArrayExtra("intent_refine_category_texts");
        String[] categoryApiValues = i.getStringArrayExtra("intent_refine_category_api_values");
        //Get option to allow country multi-select
        boolean allowMultiCountries = i.getBooleanExtra(ARG_ALLOW_COUNTRY_MULTISELECT, true);
        //Declare vars based on above requests
        String[] sortTexts = (sortTextsInt > -1) ? getResources().getStringArray(sortTextsInt) : null;
        String[] sortApiValues = (sortApiValuesInt > -1) ? getResources().getStringArray(sortApiValuesInt) : null;
        String[] regionTexts = (regionTextsInt > -1) ? getResources().getStringArray(regionTextsInt) : null;
        String[] regionApiValues = (regionApiValuesInt > -1) ? getResources().getStringArray(regionApiValuesInt) : null;
        if((categoryTexts == null) && (categoryTextsInt > -1)){
            categoryTexts = getResources().getStringArray(categoryTextsInt);
        }
        if((categoryApiValues == null) && (categoryApiValuesInt > -1)){
            categoryApiValues = getResources().getStringArray(categoryApiValuesInt);
        }
        //Get Buttons & Add ClickListeners
        mActionBarView = findViewById(R.id.actionBar);
        mRefineHolderView = findViewById(R.id.list);
        mApplyFiltersButton = findViewById(R.id.applyFilterButton);
        // Close uses the same animated exit path as the back key.
        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.resetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is left to the adapter, which received each section's default row
                // through setResetIndexes.
                getAdapter().resetRefineSelection();
            }
        });
        mApplyFiltersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set only if at least one of the three choices exists. Otherwise
                // the activity finishes without setResult, and the caller gets Android's default
                // cancelled result.
                boolean anySelected = false;
                //Add selections into intent to send back
                Intent i = new Intent();
                //Get Categories and add into intent
                ArrayMap<String, Boolean> categoryApiValuesSelectedMap = getAdapter().getCategoryChoices();
                if((categoryApiValuesSelectedMap != null) && (!categoryApiValuesSelectedMap.isEmpty())){
                    anySelected = true;
                    ArrayList<String> categoryApiValuesSelectedList = new ArrayList<>();
                    // Only the map's keys are sent and the Boolean values are ignored, so {a=true,
                    // b=true} becomes [a, b].
                    categoryApiValuesSelectedList.addAll(categoryApiValuesSelectedMap.keySet());
                    i.putStringArrayListExtra("intent_refine_category_api_value_selected", categoryApiValuesSelectedList);
                }
                //Get Regions and add into intent
                ArrayMap<String, Boolean> regionApiValuesSelectedMap = getAdapter().getCountryChoices();
                if((regionApiValuesSelectedMap != null) && (!regionApiValuesSelectedMap.isEmpty())){
                    anySelected = true;
                    ArrayList<String> regionApiValuesSelectedList = new ArrayList<>();
                    regionApiValuesSelectedList.addAll(regionApiValuesSelectedMap.keySet());
                    i.putStringArrayListExtra("intent_refine_region_api_value_selected", regionApiValuesSelectedList);
                }
                //Get Sort and add into intent
                String sortApiValueSelectedString = getAdapter().getSortChoice();
                if(sortApiValueSelectedString != null){
                    anySelected = true;
                    i.putExtra("intent_refine_sort_api_value_selected", sortApiValueSelectedString);
                }
                if(anySelected){
                    setResult(JalvivexPreferences.INTENT_RESULT_CODE_REFINE, i);
                }
                // Starts the exit animation; the result set above is delivered when the activity
                // later finishes.
                onBackPressed();
            }
        });

        //Setup RecyclerView
        RecyclerView mRecyclerView = (RecyclerView) mRefineHolderView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefineAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mHeadersDecor = new HeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(mHeadersDecor);
        // Keeps sticky headers in step with the rows, for example after changeData below replaces
        // the list.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                //On Change, refresh headers
                getHeadersDecor().invalidateHeaders();
            }
        });
        //Set country select settings
        mAdapter.setAllowCountryMultiselect(allowMultiCountries);
        //Fill Adapter Data(Refine Items)
        int indexCount = 0;
        ArrayList<RefineItem> data = new ArrayList<>();
        //Add Sort Items
        int sortStart = -1, sortEnd = -1, sortReset = -1;
        // Sort comes first and needs at least one entry, so it starts at row 0. With 4 sort
        // options: start 0, end 3, reset 0.
        if((sortTexts != null) && (sortApiValues != null)
                && (sortTexts.length == sortApiValues.length) && (sortTexts.length > 0)){ // if sorting has texts & values that matches
            sortReset = indexCount;
            sortStart = indexCount;
            indexCount += sortTexts.length;
            sortEnd = indexCount - 1;
            // If the given value matches no option, no sort row is selected and setSortChoice is
            // never called.
            if(sortApiValueSelected == null){ //Select index 0 by default if nothing is selected
                sortApiValueSelected = sortApiValues[0];
            }
            for(int index=0; index<sortTexts.length; index++){
                boolean isSelected = sortApiValueSelected.equals(sortApiValues[index]);
                // The first RefineItem argument tells the sections apart: 3 here, 1 for
                // categories, 2 for regions.
                data.add(new RefineItem(3, sortTexts[index], isSelected, sortApiValues[index]));
                if(isSelected){ //If selected item, then add to mAdapter
                    mAdapter.setSortChoice(index, sortApiValues[index]);
                }
            }
        }
        //Add Category Items
        int categoryStart = -1, categoryEnd = -1, categoryReset = -1;
        // Categories need more than one entry, unlike sort and regions. After 4 sort rows and 5
        // categories: start 4, end 8, reset 4.
        if((categoryTexts != null) && (categoryApiValues != null)
                && (categoryTexts.length == categoryApiValues.length) && (categoryTexts.length > 1)){
            categoryReset = data.size();
            categoryStart = data.size();
            if(categoriesApiValuesSelected == null){
                categoriesApiValuesSelected = new ArrayList<>();
            }
            if(categoriesApiValuesSelected.isEmpty()){
                // With no selection passed, the first category is selected; the list taken from
                // the Intent is changed in place.
                categoriesApiValuesSelected.add(categoryApiValues[0]);
            }
            for(int index=0; index<categoryTexts.length; index++){
                boolean isSelected = categoriesApiValuesSelected.contains(categoryApiValues[index]);
                data.add(new RefineItem(1, categoryTexts[index], isSelected, categoryApiValues[index]));
                if(isSelected){
                    mAdapter.addCategoryChoices(categoryApiValues[index]);
                }
            }
            categoryEnd = data.size() - 1;
        }
        //Add Region Items
        int regionStart = -1, regionEnd = -1, regionReset = -1;
        if((regionTexts != null) && (regionApiValues != null)
                && (regionTexts.length == regionApiValues.length) && (regionTexts.length > 0)){
            // The user's default country is the selection when none was passed, and the reset
            // target when it is listed.
            String defaultCountry = JalvivexPreferences.getUserDefaultCountryCode();
            regionStart = data.size();
            if(regionsApiValuesSelected == null){
                regionsApiValuesSelected = new ArrayList<>();
            }
            if(regionsApiValuesSelected.isEmpty()){
                regionsApiValuesSelected.add(defaultCountry);
            }
            // The empty choice is recorded in the adapter before the rows are added.
            if(regionsApiValuesSelected.contains("")){//Keep the empty country choice if it was requested
                mAdapter.addCountryChoices("");
            }
            ArrayList<String> sortedCountryTexts = new ArrayList<>();
            ArrayList<String> sortedCountryNames = new ArrayList<>();
            // The two output lists are filled in matching order. The loop reads both by index up
            // to regionTexts.length, so each must hold at least that many entries.
            SharedCountryCode.reorderCountryList(regionTexts, regionApiValues,
                    sortedCountryTexts, sortedCountryNames);
            int defaultIndex = -1;
            for(int index=0; index< regionTexts.length; index++){
                //Add country items
                String countryCode = sortedCountryNames.get(index);
                boolean isSelected = regionsApiValuesSelected.contains(countryCode);
                data.add(new RefineItem(2, sortedCountryTexts.get(index), isSelected, countryCode, false));
                if(isSelected){ //If selected item, then add to mAdapter
                    mAdapter.addCountryChoices(countryCode);
                }
                if(countryCode.equals(defaultCountry)){
                    // An absolute position in data, not an offset within the region section.
                    defaultIndex = data.size()-1;
                }
            }
            // When the user's default country is not among the regions, the default is dropped
            // from the selection. If nothing else was selected, the empty choice is recorded in its
            // place and the first region row is shown as selected. The first region row becomes
            // the reset target.
            if(defaultIndex == -1){
                //Default country not listed, select the first region item instead
                regionReset = regionStart;
                // remove is true only if the default was in the selection. Example: nothing passed
                // and the default code is not listed; the selection [default] becomes empty, "" is
                // recorded and the first region row is marked. If [other, default] was passed,
                // only the default is dropped.
                if(regionsApiValuesSelected.remove(defaultCountry) && regionsApiValuesSelected.isEmpty()){
                    mAdapter.addCountryChoices("");
                    if((regionStart < data.size()) && (data.get(regionStart) != null)){
                        data.get(regionStart).setIsSelected(true);
                    }
                }
            }
            else{
                regionReset = defaultIndex;
            }
            // Regions are last, so the section ends at the final row.
            regionEnd = data.size() - 1;
        }
        // Reset indexes are given in the order sort, region, category, and bounds as sort, region
        // and category pairs. A missing section passes -1 throughout.
        mAdapter.setResetIndexes(sortReset, regionReset, categoryReset);
        mAdapter.setAllIndexes(sortStart, sortEnd, regionStart, regionEnd, categoryStart, categoryEnd);
        // The data is handed over only after the indexes, and it fires onChanged for the headers.
        mAdapter.changeData(data);

        // The three entry animations each report to onAnimationEnd. With the flag false, the
        // counter reaching 3 only resets it.
        mEndingAnimation = false;
        Animation fromRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        fromRight.setAnimationListener(RefineActivity.this);
        mActionBarView.startAnimation(fromRight);

        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        slideIn.setAnimationListener(RefineActivity.this);
        mRefineHolderView.startAnimation(slideIn);

        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animFadeIn.setAnimationListener(this);
        mApplyFiltersButton.startAnimation(animFadeIn);
    }

    @Override
    public void onAnimationStart(Animation animation) {/*NOT NEEDED*/}
    @Override
    public void onAnimationRepeat(Animation animation) {/*NOT NEEDED*/}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Counts ends from whichever animation set is running. At 3, when exiting, it hides the
        // views and calls onBackPressed, which then sees the flag set and calls super. The counter
        // returns to 0 in both cases.
        mAnimationDone++;
        if(mAnimationDone == 3){
            if(mEndingAnimation){
                if(mActionBarView != null){
                    mActionBarView.setVisibility(View.GONE);
                }
                if(mRefineHolderView != null){
                    mRefineHolderView.setVisibility(View.GONE);
                }
                //Hide filter button
                if(mApplyFiltersButton != null){
                    mApplyFiltersButton.setVisibility(View.GONE);
                }
                onBackPressed();
            }
            mAnimationDone = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press with all views present starts the exit animations. Any later press,
        // including one made while they run, goes directly to super.
        if(!mEndingAnimation
                 && mActionBarView != null && mRefineHolderView != null && mApplyFiltersButton != null){
            mEndingAnimation = true;
            //Animate
            Animation slideOutToRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_right);
            slideOutToRight.setAnimationListener(RefineActivity.this);
            mActionBarView.startAnimation(slideOutToRight);

            Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_bottom);
            slideOut.setAnimationListener(RefineActivity.this);
            mRefineHolderView.startAnimation(slideOut);

            Animation animFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            animFadeOut.setAnimationListener(this);
            mApplyFiltersButton.startAnimation(animFadeOut);
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onHomeSelected() {
        onBackPressed();
    }

    private RefineAdapter getAdapter(){
        return mAdapter;
    }

    private HeadersDecoration getHeadersDecor(){
        return mHeadersDecor;
    }

    @Override
    public void onDestroy() {
        // Releases the adapter and view references, then swaps in the clean layout so the refine
        // hierarchy is dropped before super.onDestroy.
        if(mAdapter != null){
            mAdapter.destroy();
            mAdapter = null;
        }
        mActionBarView = null;
        mRefineHolderView = null;
        mHeadersDecor = null;
        setContentView(R.layout.clean);
        super.onDestroy();
        // Requests a garbage collection on a background thread; Runtime.gc is only a hint to the
        // VM.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                Runtime.getRuntime().gc();
                return null;
            }
        }.execute();
    }
}
