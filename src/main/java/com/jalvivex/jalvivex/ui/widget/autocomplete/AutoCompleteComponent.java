/*
 * Connects a search text field to a suggestion dropdown: recent searches show while the field is
 * empty, and server results appear as the user types. setupAutoCompleteView must be called first,
 * because every handler and updateSuggestions use mSearchView. Typing, focus changes and taps flow
 * into requestSuggestions or updateSuggestions, which build a new adapter each time. Picking an
 * item, pressing the search key or clearing the text all end in onSuggestionClicked. It cancels
 * pending requests, hides the keyboard, drops focus and forwards to the caller's listener.
 */
package com.jalvivex.jalvivex.ui.widget.autocomplete;

import com.android.volley.Response;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.list.AutocompleteList;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;

import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class AutoCompleteComponent {
    private static final String TAG = "AutoCompleteComponent";

    private DefaultAppCompatActivity activity;
    private SearchSuggestionsView.OnSuggestionClickListener suggestionClickListener;
    private AutoCompleteWithClearView mSearchView;
    /**
     * Set by setEnableClearText. When true, tapping the clear icon on an unfocused field counts as
     * choosing an empty search at position 0.
     */
    private boolean isEnableClearText;

    public AutoCompleteComponent(DefaultAppCompatActivity activity, SearchSuggestionsView.OnSuggestionClickListener suggestionClickListener) {
        this.activity = activity;
        this.suggestionClickListener = suggestionClickListener;
    }

    /**
     * Cancels the in-flight requests sent under this tag, so an older response cannot replace
     * newer suggestions. A RequestException is ignored.
     */
    public static void cancelAutocompletionRequests() {
        try {
            GsonProvider.getInstance().cancelAll("com.jalvivex.jalvivex.resources.Post.AutocompleteSearchResourcePoint");
        } catch (RequestException e) {
            // do nothing
        }
    }

    /**
     * Pending requests are cancelled first, so a late response does not reopen the dropdown after
     * the choice is made.
     */
    private void onSuggestionClicked(int position, TextView particularSuggestion) {
        cancelAutocompletionRequests();

        //Hide keyboard
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);

        // Once focus is gone, updateSuggestions no longer opens the dropdown, because it only
        // shows it while the field is focused.
        mSearchView.clearFocus();

        if (suggestionClickListener != null) {
            suggestionClickListener.onSuggestionClicked(position, particularSuggestion);
        }

    }

    /**
     * Each call cancels earlier requests first, so during fast typing only the response for the
     * latest text can arrive. An empty string skips the network and uses the stored recent
     * searches.
     */
    private void requestSuggestions(String currentValue) {
        Log.d(TAG, "requestSuggestions() called with: " + "currentValue = [" + currentValue + "]");

        cancelAutocompletionRequests();

        if (currentValue.isEmpty()) {
            updateSuggestions(JalvivexPreferences.getRecentSearches(), R.drawable.ic_history);
        } else {
            // Errors from this request are handed to a generic error listener bound to the
            // activity.
            CannonManagerPost.getInstance().autocompleteSearch(activity, currentValue, "product",

                    new Response.Listener<AutocompleteList>() {
                        @Override
                        public void onResponse(AutocompleteList response) {
                            // make sure we arent accessing a dead activity
                            if (AutoCompleteComponent.this.activity != null && AutoCompleteComponent.this.activity.isStillValid()) {
                                Log.d(TAG, "onResponse() called with: " + "response = [" + response + "]");
                                updateSuggestions(response.getData(), R.drawable.ic_search);
                            }
                        }
                    }, new GlobalGenericErrorListener(activity));
        }
    }

    /**
     * Replaces the adapter on every call instead of updating it, and sets the item listener again
     * each time. The dropdown is only forced open while the field has focus, so results that
     * arrive after focus leaves are attached but not shown.
     */
    private void updateSuggestions(List<String> suggestions, int iconRes) {
        Log.d(TAG, "updateSuggestions() called with: " + "suggestions = [" + suggestions + "]" + ", isFocus=" + mSearchView.isFocused());

        AutoCompleteAdapter adapter = new AutoCompleteAdapter(activity, R.layout.autocompletion_item, suggestions, iconRes);
        mSearchView.setAdapter(adapter);

        if (mSearchView.isFocused()) {
            mSearchView.showDropDown();
        }
        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                Log.d(TAG, "onItemClick() called with: " + "parent = [" + parent + "], view = [" + v + "], position = [" + pos + "], id = [" + id + "]");
                TextView text = v.findViewById(R.id.text);
                // The row's text view is passed rather than the string, so the caller reads the
                // displayed text. pos is the row index in the current adapter.
                onSuggestionClicked(pos, text);
            }
        });
    }

    public void setEnableClearText(boolean enableClearText) {
        isEnableClearText = enableClearText;
    }

    public void setupAutoCompleteView(AutoCompleteWithClearView searchView, View initialFocussedView) {
        this.mSearchView = searchView;

        // A tap on the field reloads recent searches only when no dropdown is open, so tapping
        // while server results are showing keeps them.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick() called with: " + "v = [" + v + "]");
                if (!mSearchView.isPopupShowing()) {
                    updateSuggestions(JalvivexPreferences.getRecentSearches(), R.drawable.ic_history);
                }
            }
        });

        mSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onFocusChange() called with: " + "v = [" + v + "], hasFocus = [" + hasFocus + "]");
                // This listener is stored by the view's overridden setter, so the view's own clear
                // icon update still runs before it.
                if (hasFocus && !mSearchView.isPopupShowing()) {
                    //Check if field is empty then show the history dropowns
                    String currentValue = mSearchView.getText().toString();
                    // An empty field shows recent history; otherwise a server request is made for
                    // the text already present.
                    if (currentValue.isEmpty()) {
                        updateSuggestions(JalvivexPreferences.getRecentSearches(), R.drawable.ic_history);
                    } else {
                        requestSuggestions(currentValue);
                    }
                }
            }
        });

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Position 0 and the field itself are
                // passed, so the listener reads the typed query from the field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText() != null) {
                        TextView text = v;
                        onSuggestionClicked(0, text);
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

        mSearchView.setOnClearListener(new AutoCompleteWithClearView.OnClearListener() {
            @Override
            public void onTextCleared() {
                // Clearing while unfocused refocuses the field, and the focus listener then shows
                // recent searches. When the field is already focused, the text watcher handles the
                // now empty text.
                if (!mSearchView.isFocused()) {
                    if (isEnableClearText) {
                        onSuggestionClicked(0, mSearchView);
                    }
                    mSearchView.requestFocus();
                }
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, this + "afterTextChanged() called with: " + "s = [" + s + "]");
                // Runs on every edit, including the setText("") from the clear icon, so each
                // keystroke cancels the previous request and sends a new one.
                requestSuggestions(s.toString());
            }
        });

        // Focus is moved to another view at setup, so the search field does not start focused and
        // open suggestions right away.
        initialFocussedView.setFocusable(true);
        initialFocussedView.setFocusableInTouchMode(true);
        initialFocussedView.requestFocus();
    }
}
