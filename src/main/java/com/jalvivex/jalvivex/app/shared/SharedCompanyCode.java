/*
 * Static helpers fill the company section of a project screen. setupOtherProjectsList adds one row
 * per project through getOtherProjectItem and shows a view-all button when there are more than
 * three projects. Each row loads its cover image, title and text, and opens the project's details
 * when tapped. setOtherWaresTitle sets the heading and show-more text for the "Project" screen and
 * returns the heading text. setupFloatingBottomContactButtons sets the lead-count label and the
 * type-ahead visibility, and makes the contact container open the direct request screen for the
 * company.
 */
package com.jalvivex.jalvivex.app.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.reactnative.RNDirectRFQActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.wares.ProjectInformationActivity;
import com.jalvivex.jalvivex.app.wares.ProjectsListActivity;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class SharedCompanyCode
{
	public static int sCompanyID;
	public static String sCompanyContactNumber;

	public static View getOtherProjectItem(final Activity activity, final Project otherProject, final int companyID, final String companyName, boolean isLastItem)
	{
		// Returns null when any required input is missing; setupOtherProjectsList skips null rows.
		if(activity == null || otherProject == null || companyID == -1 || companyName == null) { return null; }

		View item = activity.getLayoutInflater().inflate(R.layout.wares__other_wares_item, null);

		try
		{
			RoundedCornerNetworkImageView image = (RoundedCornerNetworkImageView) item.findViewById(R.id.image);
			image.setDefaultImageResId(R.drawable.default_img);
			// The cover image size requested matches the image view's layout width and height. An
			// RequestException thrown here is logged, and the item is still built without the image.
			image.setImageUrl(otherProject.getCoverImageUrl(image.getLayoutParams().width, image.getLayoutParams().height), GsonProvider.getImageLoader(),
						BaseResourcePoint.getImageRequestHeaders());
		}
		catch(RequestException ex)
		{
			ex.printStackTrace();

			CrashlyticsUtil.logException(ex);
		}

		((TextView) item.findViewById(R.id.title)).setText(otherProject.getTitle());

		((TextView) item.findViewById(R.id.text)).setText(otherProject.getOtherProjectHtmlString(activity));

		// The last row has no divider under it.
		if(isLastItem)
		{
			item.findViewById(R.id.divider).setVisibility(View.GONE);
		}

		final int projectID = otherProject.getUID();
		final int imageID = otherProject.getCoverImageID();

		// A weak reference keeps the click listener from holding the activity; a click after the
		// activity is gone does nothing.
		final WeakReference<Activity> context = new WeakReference<>(activity);

		item.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(context.get() == null) { return; }

				Intent intent = new Intent(context.get(), ProjectInformationActivity.class);
				intent.putExtra("intent_ware_id", projectID);
				intent.putExtra("intent_company_id", companyID);
				intent.putExtra("intent_image_id", imageID);
				// CLEAR_TOP reuses an existing details screen in the task and clears the screens
				// above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.get().startActivity(intent);
			}
		});

		return item;
	}



	public static String setOtherWaresTitle(Context context, int otherWaresCount, String screenName, TextView otherWaresHeading, TextView showMore,
				boolean currentCompanyIsMyCompany)
	{
		// Returns "" and changes no views when an argument is missing.
		if(context == null || screenName == null || otherWaresHeading == null || showMore == null) { return ""; }

		boolean showMoreIsVisible;
		int projectsPluralsId = -1;

		// "Project" is the only screen name that gets show-more text and a heading here.
		showMoreIsVisible = screenName.equals("Project");

		// When the screen is not "Project", the text is cleared.
		showMore.setText(showMoreIsVisible ? context.getString(R.string.MSG_PROJ_DETAILS_SHOW_MORE_PROJECTS) : "");

		// For screens other than "Project", the heading is left unchanged.
		if(otherWaresCount > 0)
		{
			if(screenName.equals("Project"))
			{
				projectsPluralsId = R.plurals.MSG_PROJ_DETAILS_N_PROJECTS_OF_PROFESSIONAL;
			}

			// print out the plural.
			if(projectsPluralsId != -1)
			{
				// The count is passed both as the quantity and as the format argument, so 4
				// projects selects the plural form and puts 4 into the text.
				otherWaresHeading.setText((context.getResources() == null) ? "" : context.getResources().getQuantityString(projectsPluralsId,
							otherWaresCount, otherWaresCount));
			}
		}
		else
		{
			if(screenName.equals("Project"))
			{
				// With no other projects, the message depends on whether the company shown belongs
				// to the current user.
				otherWaresHeading.setText(currentCompanyIsMyCompany ? R.string.MSG_PROJ_NO_PROJECTS_AVAILABLE : R.string.MSG_PROJ_NO_OTHER_PROJECTS_AVAILABLE);
			}
		}

		// Return the string that is put into otherWaresHeading.
		return (otherWaresHeading.getText() != null) ? otherWaresHeading.getText().toString() : "";
	}



	public static void setupFloatingBottomContactButtons(final DefaultAppCompatActivity activity, final int companyID,
				final String companyName, final String companyContactEmail,
				final String companyContactNumber, final boolean companyIsUnderJalvivexGuarantee, Tracker tracker, final String getLeadPosition,
				final View contactTradeCenterContainer, final View contactTypeAhead, boolean shouldShowLeads, int leadCount, int budgetFilterMin)
	{
		// On missing input, the type-ahead is hidden when it exists and nothing is wired.
		if(activity == null || companyID == -1 || companyName == null || tracker == null || contactTradeCenterContainer == null
					|| contactTypeAhead == null)
		{
			if(contactTypeAhead != null) { contactTypeAhead.setVisibility(View.GONE); }

			return;
		}

		// A non-empty contact number hides the type-ahead; otherwise its visibility is left as it
		// was.
		if(!companyContactNumber.isEmpty())
		{
			contactTypeAhead.setVisibility(View.GONE);
		}

		TextView leadCountLabel = (TextView) contactTradeCenterContainer.findViewById(R.id.leadCountLabel);

		// The label shows only for users whose default country is "SG" with at least one lead; for
		// example 2 leads give the plural text with 2, and 0 hides it.
		if(JalvivexPreferences.getUserDefaultCountryCode().equals("SG") && leadCount > 0)
		{
			leadCountLabel.setText(activity.getResources().getQuantityString(R.plurals.MSG_ENQUIRED_RECENTLY, leadCount, leadCount));
		}
		else
		{
			leadCountLabel.setVisibility(View.GONE);
		}

		// Setup contact button.
		contactTradeCenterContainer.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The click reads its context from the tapped view, and budgetFilterMin is passed
				// on unchanged.
				Intent intent = RNDirectRFQActivity.intentToDirectRFQForCompany(view.getContext(), companyID, companyName, companyIsUnderJalvivexGuarantee, budgetFilterMin, false);
				view.getContext().startActivity(intent);
			}
		});
	}



	public static void setupOtherProjectsList(final Activity activity, final int companyID, final String companyName, int otherWaresCount,
				List<Project> projects, final String projectsTitle, TextView viewAllButton, LinearLayout parent, final int projectID)
	{
		// An empty company name also stops the setup, so the button and rows stay as they were.
		if(activity == null || companyID == -1 || companyName == null || companyName.isEmpty() || viewAllButton == null
					|| parent == null) { return; }

		// The button is shown only for more than three projects; for example 5 shows it and 3
		// hides it.
		boolean showViewAllButton = otherWaresCount > 3 && otherWaresCount > 0;

		if(showViewAllButton)
		{
			viewAllButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					Intent intent = new Intent(activity, ProjectsListActivity.class);
					intent.putExtra("intent_company_id", companyID);
					intent.putExtra("intent_company_name", companyName);
					intent.putExtra("intent_ware_count_string", projectsTitle == null ? "" : projectsTitle);
					intent.putExtra("intent_project_id", projectID);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
				}
			});

			viewAllButton.setVisibility(View.VISIBLE);
		}
		else
		{
			viewAllButton.setVisibility(View.GONE);
		}

		if(projects != null && !projects.isEmpty())
		{
			int size = projects.size();

			for(int i = 0; i < size; i++)
			{
				// The last row loses its divider only when the view-all button is hidden; with 3
				// projects and no button, row i = 2 is the last.
				View item = getOtherProjectItem(activity, projects.get(i), companyID, companyName, !showViewAllButton && (i + 1 == size));

				if(item != null)
				{
					parent.addView(item);
				}
			}
		}
	}
}
