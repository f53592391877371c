/*
 * Presents a search screen that slides the action bar in from the right and the suggestions holder
 * in from the bottom, then focuses the input and shows the keyboard once both slides end. Each
 * text change cancels pending autocomplete requests, then shows either recent searches (empty
 * text) or server suggestions for the search type given in the intent. Submitting from the
 * keyboard or tapping a suggestion checks the trimmed term, records it as a recent search and sets
 * it as the result. The first onBackPressed plays the exit slides, and the shared counter calls it
 * again after both finish to close the screen.
 */
package com.jalvivex.jalvivex.app.shared;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.SearchActivityBinding;
import com.jalvivex.jalvivex.models.list.AutocompleteList;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

/**
 * Full-screen search that animates its action bar and suggestion list in and out, and returns the
 * trimmed search term to the caller with {@link JalvivexPreferences#INTENT_RESULT_CODE_SEARCH}.
 */
public class SearchActivity extends DefaultAppCompatActivity implements Animation.AnimationListener, SearchSuggestionsView.OnSuggestionClickListener
{
	public static final String CLASS = "com.jalvivex.Jalvivex.app.shared.SearchActivity";
	private static final String TAG = "Search"; // Screen name reported by getScreenName()
	private static final String SEARCH_TYPE = "search_type";
	private static final int MINIMUM_SEARCH_LENGTH = 3;
	private SearchActivityBinding binding;
	/**
	 * False while the entrance slides run and true after the first onBackPressed; it picks the
	 * branch in onAnimationEnd and makes the next onBackPressed close the activity.
	 */
	private boolean mEndingAnimation = false;
	/**
	 * Counts finished slides of the current pair; it is reset to 0 once it reaches 2.
	 */
	private int mAnimationDone = 0;



	private void cancelAutocompletionRequests()
	{
		try
		{
			// Cancels queued autocomplete requests under this tag before the next query is sent; a
			// RequestException from the provider is ignored.
			GsonProvider.getInstance().cancelAll("com.jalvivex.jalvivex.resources.Post.AutocompleteSearchResourcePoint");
		}
		catch(RequestException ex)
		{
			// Do nothing
		}
	}



	/**
	 * The hint is a string resource id; onCreate stops its setup when this extra is missing and
	 * reads back -1.
	 */
	public static Intent intentTo(Context context, int hintStringResourceId, String searchType)
	{
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("intent_hint", hintStringResourceId);
		intent.putExtra(SEARCH_TYPE, searchType);
		return intent;
	}



	@Override
	public void onSuggestionClicked(int position, TextView title)
	{
		search(title);
	}



	/**
	 * Gets the trimmed text, rejects non-empty terms under the minimum length, stores real terms
	 * as recent searches, hides the keyboard and returns the term as the result before starting
	 * the exit.
	 */
	private void search(TextView textView)
	{
		if(textView == null || textView.getText() == null)
		{
			return;
		}

		String searchTerm = textView.getText().toString().trim();

		// An empty term is let through and returned as "" without being stored; for example "ab"
		// is 2 characters, so it shows the toast and the screen stays open.
		if(!searchTerm.isEmpty() && searchTerm.length() < MINIMUM_SEARCH_LENGTH)
		{
			//Toast to display error Message
			Toast.makeText(this, getString(R.string.MSG_SEARCH_ERROR_TOO_SHORT, MINIMUM_SEARCH_LENGTH), Toast.LENGTH_SHORT).show();

			return;
		}

		if(!searchTerm.isEmpty())
		{
			JalvivexPreferences.addRecentSearch(searchTerm);
		}

		// Hide soft keyboard
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);

		Intent intent = new Intent();
		intent.putExtra("intent_search", searchTerm);
		setResult(JalvivexPreferences.INTENT_RESULT_CODE_SEARCH, intent);
		// This plays the exit slides rather than closing at once; the result set above is
		// delivered when the activity finishes.
		onBackPressed();
	}



	@Override
	public void onAnimationStart(Animation animation)
	{

	}



	@Override
	public void onAnimationEnd(Animation animation)
	{
		mAnimationDone++;

		// Both slides of a pair report here, so acting only on the second end waits for the slower
		// of the two.
		if(mAnimationDone == 2)
		{
			if(mEndingAnimation)
			{
				if(binding.actionBar != null)
				{
					binding.actionBar.setVisibility(View.GONE);
				}

				if(binding.recentSearchesHolder != null)
				{
					binding.recentSearchesHolder.setVisibility(View.GONE);
				}

				// mEndingAnimation is already true, so this call reaches the superclass and closes
				// the screen.
				onBackPressed();
			}
			else
			{
				binding.searchInput.selectAll();
				binding.searchInput.requestFocus();

				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
			}

			mAnimationDone = 0;
		}
	}



	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}



	@Override
	public void onHomeSelected()
	{

	}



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



	@Override
	public Activity getCurrentActivity()
	{
		return SearchActivity.this;
	}



	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// After destruction the content is swapped for a plain layout, and a background task
		// requests garbage collection.
		setContentView(R.layout.clean);

		AsyncTask<Void, Void, Void> cleaningTask = new AsyncTask<Void, Void, Void>()
		{
			@Override
			public Void doInBackground(Void... backgroundTaskParameters)
			{
				Runtime rt = Runtime.getRuntime();
				rt.gc();

				return null;
			}
		};

		cleaningTask.execute();
	}



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.none, R.anim.none); // Block entrance animation as we'd like to animate the subviews instead

		if(isFinishing()) { return; }

		binding = DataBindingUtil.setContentView(this, R.layout.search_activity);

		Intent intent = getIntent();

		final int hint = intent.getIntExtra("intent_hint", -1);
		// Without a hint, setup stops here: the binding exists but no listeners, suggestions or
		// entrance slides are set.
		if(hint == -1) { return; }

		final String searchType = intent.getStringExtra(SEARCH_TYPE);

		binding.cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});

		binding.searchInput.setHint(hint);
		binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				if(actionId == EditorInfo.IME_ACTION_SEARCH && v.getText() != null)
				{
					search(v);
				}

				// Returning true consumes every editor action, including ones other than search.
				return true;
			}
		});

		// Listener for input text
		binding.searchInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}



			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}



			@Override
			public void afterTextChanged(Editable s)
			{
				String query = s.toString();

				// Runs before the empty check, so clearing the text also drops requests made for
				// earlier text.
				cancelAutocompletionRequests();

				if(query.isEmpty())
				{
					binding.suggestionsView.setTitle(R.string.MSG_SEARCH_RECENTLY_SEARCHED);
					binding.suggestionsView.setSuggestions(JalvivexPreferences.getRecentSearches());
				}
				else
				{
					CannonManagerPost.getInstance().autocompleteSearch(SearchActivity.this, query, searchType, new Response.Listener<AutocompleteList>()
					{
						@Override
						public void onResponse(AutocompleteList suggestions)
						{
							binding.suggestionsView.setTitle(R.string.MSG_SEARCH_SUGGESTION_TITLE);
							binding.suggestionsView.setSuggestions(suggestions.getData());
						}
					}, new GlobalGenericErrorListener(SearchActivity.this));
				}
			}
		});

		binding.suggestionsView.setTitle(R.string.MSG_SEARCH_RECENTLY_SEARCHED);
		binding.suggestionsView.setSuggestions(JalvivexPreferences.getRecentSearches());
		binding.suggestionsView.setOnSuggestionClickListener(this);

		// Marks the running slides as entrance slides, so the shared end handler focuses the input
		// instead of closing.
		mEndingAnimation = false;

		Animation inAnimFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
		inAnimFromRight.setAnimationListener(this);
		binding.actionBar.startAnimation(inAnimFromRight);

		Animation inAnimFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
		inAnimFromBottom.setAnimationListener(this);
		binding.recentSearchesHolder.startAnimation(inAnimFromBottom);
	}



	@Override
	public void onBackPressed()
	{
		// Closes at once when the exit has already played or either animated view is missing.
		if(mEndingAnimation || binding.actionBar == null || binding.recentSearchesHolder == null)
		{
			super.onBackPressed();
		}
		else
		{
			mEndingAnimation = true;

			Animation outAnimFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_right);
			outAnimFromRight.setAnimationListener(this);
			binding.actionBar.startAnimation(outAnimFromRight);

			Animation outAnimFromBottom = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_bottom);
			outAnimFromBottom.setAnimationListener(this);
			binding.recentSearchesHolder.startAnimation(outAnimFromBottom);
		}
	}
}
