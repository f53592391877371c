/*
 * Keeps a list screen's refine and search choices and turns them into a map of API request
 * parameters with keys such as "filter[categories][0]" and "filter[countries][0]".
 * setupBackSearchRefineBar comes first: it wires the bar's views, stores the category prefix and
 * initial title, and seeds the default country filter. getRefineIntent packs the current choices
 * for the refine screen. onActivityResult either rebuilds the map from that screen's result or
 * applies a search string and retitles the bar. The change and set methods edit single filters in
 * the same shared map, and onDestroy drops all state.
 */
package com.jalvivex.jalvivex.app.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RefineCommon
{
    private static final String TAG = "Refine Common";

    private static final String CLASS = "com.jalvivex.Jalvivex.app.shared.RefineCommon";

    /**
     * Category prefix from setupBackSearchRefineBar; when non-empty it is joined with a dot in
     * front of each chosen category, or used alone for an empty or "All" choice.
     */
    private String mCategoryToAppend;

    /**
     * Title put back on the bar when a search is cleared.
     */
    private String mInitialTitle;

    /**
     * Shows either the search string or the initial title; stays null until
     * setupBackSearchRefineBar finds the view.
     */
    protected TextView mSearchAndTitleView = null;

    /**
     * Last selected sort API value, sent back to the refine screen and parsed into the map by
     * setSortChoice.
     */
    private String mSortChoice;

    /**
     * Live request parameters; every setter edits this map in place and getRequestParamsMap hands
     * out this same instance.
     */
    protected Map<String, String> mRequestParamsMap = new HashMap<>();

    /**
     * Category API values last chosen; replaced wholesale by the refine result, so it can be null.
     */
    protected ArrayList<String> mCategoryChoices;

    protected ArrayList<String> mSubCategoryChoices;

    protected ArrayList<String> mCountryChoices;


    /**
     * requestCode and resultcode actually carry the category text and API-value array resource
     * ids; the country arrays are fixed, and the current sort, country and category selections are
     * added so the refine screen can preselect them.
     */
    public Intent getRefineIntent(int requestCode, int resultcode, int spinner, int spinnerValues) {
        Intent refineIntent = new Intent();
        refineIntent.putExtra("intent_refine_category_texts",requestCode);
        refineIntent.putExtra("intent_refine_category_api_values",resultcode);
        refineIntent.putExtra("intent_refine_sort_texts",spinner);
        refineIntent.putExtra("intent_refine_sort_api_values",spinnerValues);
        refineIntent.putExtra("intent_refine_region_texts",R.array.country_options);
        refineIntent.putExtra("intent_refine_region_api_values",R.array.country_options_api_values);
        refineIntent.putExtra("intent_refine_sort_api_value_selected", mSortChoice);
        refineIntent.putExtra("intent_refine_region_api_value_selected", mCountryChoices);
        refineIntent.putExtra("intent_refine_category_api_value_selected", mCategoryChoices);
        return  refineIntent;
    }

    /**
     * Same extras as the int overload, but the category texts and API values are passed as string
     * arrays rather than resource ids.
     */
    public Intent getRefineIntent(String[] requestCode, String[] resultcode, int spinner, int spinnerValues) {
        Intent refineIntent = new Intent();
        refineIntent.putExtra("intent_refine_category_texts",requestCode);
        refineIntent.putExtra("intent_refine_category_api_values",resultcode);
        refineIntent.putExtra("intent_refine_sort_texts",spinner);
        refineIntent.putExtra("intent_refine_sort_api_values",spinnerValues);
        refineIntent.putExtra("intent_refine_region_texts",R.array.country_options);
        refineIntent.putExtra("intent_refine_region_api_values",R.array.country_options_api_values);
        refineIntent.putExtra("intent_refine_sort_api_value_selected", mSortChoice);
        refineIntent.putExtra("intent_refine_region_api_value_selected", mCountryChoices);
        refineIntent.putExtra("intent_refine_category_api_value_selected", mCategoryChoices);
        return refineIntent;
    }

    /**
     * Replaces all category choices with one value and rewrites filter[categories][0]: with prefix
     * "p", value "x" gives "p.x" and "All" gives "p"; without a prefix, "All" or "" adds no
     * category filter.
     */
    public void changeCategoryWithApiValue(String categoryApiValue){
        // Null is treated as empty so the isEmpty and equals checks below cannot throw.
        if(categoryApiValue == null){
            categoryApiValue = "";
        }

        if(mCategoryChoices!=null) {
            mCategoryChoices.clear();
        }
        else {
            mCategoryChoices = new ArrayList<>();
        }

        mCategoryChoices.add(categoryApiValue);


        //remove any current category requests
        removeParameterWithPrefix("filter[categories][");

        //fixed category to append with sub category
        String category = categoryApiValue;
        // Old category keys are already gone, so an empty result here leaves the request with no
        // category filter at all.
        if(mCategoryToAppend != null)
        {
            if(mCategoryToAppend.isEmpty() || category.isEmpty() || category.equals("All"))
            {
                category = mCategoryToAppend;
            }
            else
            {
                category = mCategoryToAppend + "." + category;
            }
        }
        else if(category.equals("All"))
        {
            category = "";
        }

        if(!category.isEmpty()) {
            mRequestParamsMap.put("filter[categories][0]", category);
        }
    }

    /**
     * Slug filtering replaces category filtering: both key families are cleared, and an empty or
     * null slug leaves neither in the map.
     */
    public void changeCategoryWithSlug(String slug)
    {
        if(mCategoryChoices!=null) {
            mCategoryChoices.clear();
        }
        else {
            mCategoryChoices = new ArrayList<>();
        }
        mCategoryChoices.add(slug);

        //remove any current category requests
        removeParameterWithPrefix("filter[categories][");
        removeParameterWithPrefix("filter[slugs][");

        if(!TextUtils.isEmpty(slug)) {
            mRequestParamsMap.put("filter[slugs][0]", slug);
        }
    }

    /**
     * Returns the live list, which is null until a category is chosen or a refine result arrives.
     */
    public List<String> getCategoryChoices()
    {
        return mCategoryChoices;
    }


    public String getCategoryToAppend()
    {
        return mCategoryToAppend;
    }

    public Map<String, String> getRequestParamsMap()
    {
        return mRequestParamsMap;
    }

    /**
     * Null when no search is active or after onDestroy has dropped the map.
     */
    public String getSearchString()
    {
        String searchString = null;
        if(mRequestParamsMap != null)
        {
            searchString = mRequestParamsMap.get("search");
        }
        return searchString;
    }


    /**
     * Applies a refine or search result to the request parameters.
     * Returns the request code when the result was handled, otherwise
     * {@link JalvivexPreferences#INTENT_REQUEST_CODE_INVALID}.
     */
    public int onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results with no extras are rejected before the request codes are looked at.
        if( data == null ||
            data.getExtras() == null ||
            data.getExtras().isEmpty()){
            return JalvivexPreferences.INTENT_REQUEST_CODE_INVALID;
        }


        // A refine result rebuilds the whole map from the intent; only a non-blank search string
        // survives the clear.
        if ((requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_REFINE) && resultCode == JalvivexPreferences.INTENT_RESULT_CODE_REFINE) {

            // The search is removed before the clear so it can be put back; a string of only
            // spaces is dropped.
            String searchString = mRequestParamsMap.remove("search");

            mRequestParamsMap.clear();

            if(searchString != null && !searchString.isEmpty() && !searchString.trim().isEmpty())
            {
                mRequestParamsMap.put("search", searchString);
            }

            // The refine screen's list replaces the previous choices; it is null if the extra is
            // absent.
            mCategoryChoices = data.getStringArrayListExtra("intent_refine_category_api_value_selected");
            if((mCategoryChoices != null) && (!mCategoryChoices.isEmpty()))
            {
                int count = mCategoryChoices.size();
                // countValid keeps indices contiguous: without a prefix, ["All","x","y"] gives
                // [0]=x and [1]=y; with prefix "p" the same list gives [0]=p, [1]=p.x, [2]=p.y.
                int countValid = 0;
                for(int i = 0; i < count; i++)
                {
                    String currCategory = mCategoryChoices.get(i);

                    if(mCategoryToAppend != null && !mCategoryToAppend.isEmpty())
                    {
                        //concatenating category from always include and list selected
                        if(currCategory.isEmpty() || currCategory.equals("All"))
                        {
                            currCategory = mCategoryToAppend;
                        }
                        else
                        {
                            currCategory = mCategoryToAppend + "."+currCategory;
                        }

                        mRequestParamsMap.put("filter[categories][" + countValid + "]", currCategory);
                        countValid += 1;
                    }
                    else
                    {
                        if(currCategory.isEmpty() || currCategory.equals("All"))
                        {
                            continue;
                        }
                        mRequestParamsMap.put("filter[categories][" + countValid + "]",""+currCategory);
                        countValid += 1;
                    }


                } //end for
            }
            else if(mCategoryToAppend != null && !mCategoryToAppend.isEmpty())
            {
                mRequestParamsMap.put("filter[categories][0]", mCategoryToAppend);
            }


            // Empty country values are skipped with the same contiguous indexing; the default
            // country seeded in setup is lost by the clear unless the result lists it.
            mCountryChoices = data.getStringArrayListExtra("intent_refine_region_api_value_selected");
            if((mCountryChoices != null) && (!mCountryChoices.isEmpty()))
            {
                int count = mCountryChoices.size();
                int countValid = 0;
                for(int i = 0; i < count; i++)
                {
                    String currCountry = mCountryChoices.get(i);

                    if(currCountry.isEmpty())
                    {
                        continue;
                    }
                    mRequestParamsMap.put("filter[countries][" + countValid + "]", currCountry);
                    countValid += 1;
                } //end for
            }

            // The sort value is both kept for the next getRefineIntent and parsed into sort keys.
            mSortChoice = data.getStringExtra("intent_refine_sort_api_value_selected");
            setSortChoice(mSortChoice);

            return requestCode;
        }
        else if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_SEARCH && resultCode == JalvivexPreferences.INTENT_RESULT_CODE_SEARCH)
        {
            String searchString = data.getStringExtra("intent_search");
            // A missing search extra falls through and the result is reported as invalid.
            if(searchString != null)
            {
                String newTitle = mInitialTitle;
                if(searchString.isEmpty())
                {
                    mRequestParamsMap.remove("search");
                }
                else
                {
                    mRequestParamsMap.put("search", searchString);
                    newTitle = searchString;
                }

                if(mSearchAndTitleView != null)
                {
                    mSearchAndTitleView.setText(newTitle);
                }

                return requestCode;
            }
        }

        return JalvivexPreferences.INTENT_REQUEST_CODE_INVALID;
    }


    /**
     * Clears and nulls every collection and choice, so getSearchString returns null afterwards.
     */
    public void onDestroy()
    {
        if(mRequestParamsMap != null)
        {
            mRequestParamsMap.clear();
            mRequestParamsMap = null;
        }

        if(mCategoryChoices != null)
        {
            mCategoryChoices.clear();
            mCategoryChoices = null;
        }
        if(mSubCategoryChoices != null)
        {
            mSubCategoryChoices.clear();
            mSubCategoryChoices = null;
        }
        if(mCountryChoices != null)
        {
            mCountryChoices.clear();
            mCountryChoices = null;
        }

        mSortChoice = null;
        mCategoryToAppend = null;

        // Garbage collection is requested on a background thread after the references are dropped.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... params)
            {
                Runtime r = Runtime.getRuntime();
                r.gc();
                return null;
            }
        }.execute();
    }

    /**
     * Removing through the key-set iterator deletes entries from the map itself without a
     * ConcurrentModificationException; returns how many keys matched.
     */
    public int removeParameterWithPrefix(String prefixString)
    {

        int countRemoved = 0;
        Set<String> keySet = mRequestParamsMap.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext())
        {
            String currKey = iterator.next();
            if(currKey.startsWith(prefixString))
            {
                iterator.remove();
                countRemoved+=1;
            }
        }

        return countRemoved;
    }



    /**
     * An empty or null name only removes the country filters and leaves mCountryChoices as it was.
     */
    public void setCountryChoice(String countryName)
    {

        removeParameterWithPrefix("filter[countries][");

        if(!TextUtils.isEmpty(countryName)) {
            mCountryChoices = new ArrayList<>();
            // The list was just created, so index is always 0.
            int index = mCountryChoices.size();
            mCountryChoices.add(countryName);
            mRequestParamsMap.put("filter[countries][" + index + "]", countryName);
        }
    }

    /**
     * After all keys starting with "sort[" are removed, a value "k_v" puts key k with value v; a
     * value with no underscore or with more than one adds nothing.
     */
    public void setSortChoice(String sortChoice)
    {

        removeParameterWithPrefix("sort[");

        if(sortChoice != null && !sortChoice.isEmpty())
        {
            String[] chopByLine = sortChoice.split("_");
            int splitLength = chopByLine.length;
            if(splitLength == 2)
            {
                mRequestParamsMap.put(chopByLine[0], chopByLine[1]);
            }
        }
    }

    /**
     * Wires the back button, the search/title view and the refine button, looked up
     * either in the activity or in the given parent view.
     */
    public boolean setupBackSearchRefineBar(Activity openActivity,
                                            View parentView,
                                            Context activityContext,
                                            String categoryToAppend,
                                            String searchString,
                                            String initialTitle,
                                            View.OnClickListener backClickListener,
                                            View.OnClickListener searchClickListener,
                                            View.OnClickListener refineClickListener) {

        // The context is needed for the country resources, and either the activity or the parent
        // view is needed to find the views.
        if (activityContext == null)
        {
            return false;
        }
        if (openActivity == null && parentView == null)
        {
            return false;
        }

        mCategoryToAppend = categoryToAppend;
        mInitialTitle = initialTitle;

        // If both an activity and a parent view are passed, neither lookup runs, the buttons stay
        // null and the method returns false at the refine check.
        View backBtn = null;
        View refineBtn = null;
        // find the back and refine buttons

        if(openActivity != null && parentView == null)
        {
            backBtn = openActivity.findViewById(R.id.actionbarBackButton);
            refineBtn = openActivity.findViewById(R.id.refineButton);
        }
        else if(parentView != null && openActivity == null)
        {
            backBtn = parentView.findViewById(R.id.actionbarBackButton);
            refineBtn = parentView.findViewById(R.id.refineButton);
        }

        if(backBtn != null)
        {
            backBtn.setOnClickListener(backClickListener);
        }


        if(openActivity != null && parentView == null)
        {
            mSearchAndTitleView = (TextView) openActivity.findViewById(R.id.actionbarTitle);
        }
        else if(parentView != null && openActivity == null)
        {
            mSearchAndTitleView = (TextView) parentView.findViewById(R.id.actionbarTitle);
        }

        if(mSearchAndTitleView != null)
        {
            if(searchString != null)
            {
                mSearchAndTitleView.setText(searchString);
            }
            // The search icon and click handler are added only when a search listener is given.
            if(searchClickListener != null)
            {
                mSearchAndTitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                mSearchAndTitleView.setOnClickListener(searchClickListener);
            }
        }

        // A missing refine button returns false after the back button and title are already wired
        // and before the default country is seeded.
        if(refineBtn != null)
        {
            refineBtn.setOnClickListener(refineClickListener);
        }
        else
        {
            return false;
        }

        // The user's default country becomes filter[countries][0] only if it is one of the known
        // country API values; mCountryChoices is not updated to match.
        String[] countryApiValues  = activityContext.getResources().getStringArray(R.array.country_options_api_values);
        if(countryApiValues != null && countryApiValues.length > 0)
        {
            String defaultCountry = JalvivexPreferences.getUserDefaultCountryCode();
            for(String idString :  countryApiValues)
            {
                if(idString != null && idString.equals(defaultCountry))
                {
                    mRequestParamsMap.put("filter[countries][0]", defaultCountry);
                    break;
                }

            }
        }

        return true;
    }



}
