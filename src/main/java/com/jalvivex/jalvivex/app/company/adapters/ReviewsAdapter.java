/*
 * Fills one review row from a Review: avatar, ratings, verified badge, a status line, project
 * thumbnails and up to two response blocks. RecyclerView calls onBindViewHolder for each position;
 * it checks the position and hands the item to the static doBind together with the listener stored
 * by setProjectImageClickListener. doBind sets both the shown and the hidden state of every
 * optional part, so a recycled row keeps nothing from the review it showed before.
 */
package com.jalvivex.jalvivex.app.company.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Review;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.ProfilePictureView;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class ReviewsAdapter extends DefaultAdapter<ReviewsAdapter.ViewHolder,Review>
{
	@Override
	public ViewHolder getCreatedViewHolder(View v, int viewType)
	{
		return new ViewHolder(v, viewType);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		// Holders marked mNotItem and positions outside 0 to getItemListCount()-1 are skipped, so
		// getItem is called only with a valid index.
		if (holder.mNotItem || position < 0 || position >= getItemListCount())
		{
			return;
		}

		// The listener is read when each row is bound, so a listener set after a row was bound
		// reaches that row only when it is bound again.
		doBind(getItem(position), holder, mOnProjectImageClickListener);
	}

	public ReviewsAdapter(Context context)
	{
		super(R.layout.company__review_item, context);

		// Set to -1 before hideEmptyView runs, so the adapter starts with its empty view hidden.
		mEmptyLayoutID = -1;
		hideEmptyView();
	}

	/**
	 * Stays null until setProjectImageClickListener is called; until then, taps on thumbnails do
	 * nothing.
	 */
	private OnProjectImageClickListener mOnProjectImageClickListener;

	public void setProjectImageClickListener(OnProjectImageClickListener listener)
	{
		this.mOnProjectImageClickListener = listener;
	}

	public static class ViewHolder extends DefaultAdapter.ViewHolder
	{
		public CannonNetworkImageView responseLogo;
		public RoundedFadeInNetworkImageView userProfilePhoto;
		public ProfilePictureView userProfilePhotoUnknown;

		public RatingBar ratingBar;
		public TextView iconVerified;
		public TextView reviewTitle;
		public TextView reviewContent;
		public TextView reviewStatus;

		public LinearLayout projectImages;

		public RatingBar ratingProfessionalism;
		public RatingBar ratingProjectManagement;
		public RatingBar ratingWorkmanship;
		public RatingBar ratingDesign;

		public ViewGroup responseContainer;
		public ViewGroup jalvivexResponseContainer;

		public TextView responseTitle;
		public TextView jalvivexResponseTitle;

		public TextView responseText;
		public TextView jalvivexResponseText;

		public ViewHolder(View v, int position)
		{
			super(v, position);
		}

		/**
		 * Looks up every view once per holder, so doBind can use the fields directly. The
		 * projectImages layout is expected to hold only CannonNetworkImageView children, because
		 * doBind casts each child to that type.
		 */
		@Override
		public void initialiseItemView(View v)
		{
			userProfilePhoto = (RoundedFadeInNetworkImageView)v.findViewById(R.id.userProfilePhoto);
			userProfilePhotoUnknown = (ProfilePictureView)v.findViewById(R.id.userProfilePhotoUnknown);

			ratingBar = (RatingBar)v.findViewById(R.id.ratingBar);
			iconVerified = (TextView)v.findViewById(R.id.iconVerified);
			reviewTitle = (TextView)v.findViewById(R.id.reviewTitle);
			reviewContent = (TextView)v.findViewById(R.id.reviewContent);
			reviewStatus = (TextView)v.findViewById(R.id.reviewStatus);

			projectImages = (LinearLayout)v.findViewById(R.id.projectImages);

			ratingProfessionalism = (RatingBar)v.findViewById(R.id.ratingProfessionalism);
			ratingProjectManagement = (RatingBar)v.findViewById(R.id.ratingProjectManagement);
			ratingWorkmanship = (RatingBar)v.findViewById(R.id.ratingWorkmanship);
			ratingDesign = (RatingBar)v.findViewById(R.id.ratingDesign);

			responseContainer = (ViewGroup)v.findViewById(R.id.responseContainer);
			jalvivexResponseContainer = (ViewGroup)v.findViewById(R.id.jalvivexResponseContainer);

			jalvivexResponseTitle = (TextView)v.findViewById(R.id.jalvivexResponseTitle);
			jalvivexResponseText = (TextView)v.findViewById(R.id.jalvivexResponseText);

			responseLogo = (CannonNetworkImageView)v.findViewById(R.id.responseLogo);
			responseTitle = (TextView)v.findViewById(R.id.responseTitle);
			responseText = (TextView)v.findViewById(R.id.responseText);
		}
	}

	/**
	 * Gets the index of the tapped thumbnail within the review's project images, along with the
	 * review itself.
	 */
	public interface OnProjectImageClickListener
	{
		public void onProjectImageClicked(int imagePosition, Review review);
	}

	/**
	 * Static, so it can bind any ViewHolder with these fields, whether or not this adapter owns
	 * it. Each block below writes both of its states, so the order of the blocks does not matter.
	 */
	public static void doBind(final Review review, ViewHolder holder, final OnProjectImageClickListener listener)
	{
		Context context = holder.itemView.getContext();

		// With an avatar URL, the network image is shown and the name placeholder is hidden. If
		// setImageUrl throws, the exception is only logged, and the network view stays visible
		// with no image set.
		if (!TextUtils.isEmpty(review.getReviewerAvatar()))
		{
			try
			{
				holder.userProfilePhoto.setVisibility(View.VISIBLE);
				holder.userProfilePhotoUnknown.setVisibility(View.GONE);
				holder.userProfilePhoto.setImageUrl(review.getReviewerAvatar(), GsonProvider.getImageLoader(),
						BaseResourcePoint.getImageRequestHeaders());
			}
			catch (RequestException e)
			{
				e.printStackTrace();
				CrashlyticsUtil.logException(e);
			}
		}
		else
		{
			holder.userProfilePhoto.setVisibility(View.GONE);
			holder.userProfilePhotoUnknown.setVisibility(View.VISIBLE);
			holder.userProfilePhotoUnknown.setName(review.getReviewerName());
		}

		holder.ratingBar.setRating(review.getTotalRating());

		holder.reviewContent.setText(review.getContent());
		holder.reviewTitle.setText(review.getTitle());

		if (review.isVerified())
		{
			holder.iconVerified.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.iconVerified.setVisibility(View.GONE);
		}

		String reviewerName = review.getReviewerName();
		// A new formatter is built on each bind in the device locale. The creation date shows day,
		// short month and year, and the completion date shows month and year only.
		String dateCreated = new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(review.getCreatedAt());
		String dateCompleted = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(review.getProjectCompletionDate());
		String designerName = review.getDesignerName();
		// The list is sized for four entries. The two date entries are always added. The
		// reviewer-name entry goes in at index 0 only when the name is non-empty, and the designer
		// entry is appended last. With both names present, the order is: written by, written on,
		// completed on, designer.
		List<String> reviewStatusList = new ArrayList<>(4);
		reviewStatusList.add(context.getString(R.string.MSG_PROFESSIONAL_DETAIL_REVIEW_WRITTEN_ON, dateCreated));
		reviewStatusList.add(context.getString(R.string.MSG_REVIEW_PROJECT_COMPLETED_ON, dateCompleted));
		if(!TextUtils.isEmpty(reviewerName)) reviewStatusList.add(0, context.getString(R.string.MSG_PROFESSIONAL_DETAIL_REVIEW_WRITTEN_BY, reviewerName));
		if(!TextUtils.isEmpty(designerName)) reviewStatusList.add(context.getString(R.string.MSG_PROFESSIONAL_DETAIL_REVIEW_DESIGNER, designerName));
		// The entries are joined by the decoded entities: a non-breaking space, a middle dot, and
		// another non-breaking space, so a separator never breaks across lines.
		holder.reviewStatus.setText(TextUtils.join(Html.fromHtml("&nbsp;&middot;&nbsp;"), reviewStatusList));

		// project images
		int projectImageSize = review.getProjectImages().size();
		if (projectImageSize > 0)
		{
			holder.projectImages.setVisibility(View.VISIBLE);

			// The loop runs over the layout's existing children, not over the images. Extra images
			// get no slot. Slots past projectImageSize are set to GONE, so slots left over from a
			// longer review disappear.
			for (int i = 0; i < holder.projectImages.getChildCount(); i++)
			{
				CannonNetworkImageView img = (CannonNetworkImageView)holder.projectImages.getChildAt(i);

				try
				{
					if (i < projectImageSize)
					{
						img.setVisibility(View.VISIBLE);
						img.setImageUrl(review.getProjectImages().get(i).getImageUrl("Thumbnail"),
								GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
						// The index is saved in the view's tag, so the shared click listener can
						// tell which thumbnail was tapped without keeping the loop variable.
						img.setTag(i);

						img.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								if(listener != null)
								{
									Object tag = v.getTag();
									// If the tag is missing or not an Integer, the click falls
									// back to image 0.
									int imagePos = tag instanceof Integer ? (int)tag : 0;
									listener.onProjectImageClicked(imagePos, review);
								}
							}
						});
					}
					else
					{
						img.setVisibility(View.GONE);
					}
				}
				catch (RequestException e)
				{
					e.printStackTrace();
					CrashlyticsUtil.logException(e);
				}
			}
		}
		else
		{
			holder.projectImages.setVisibility(View.GONE);
		}

		holder.ratingProfessionalism.setRating(review.getProfessionalismRating());
		holder.ratingProjectManagement.setRating(review.getProjectManagementRating());
		holder.ratingWorkmanship.setRating(review.getWorkmanshipRating());
		holder.ratingDesign.setRating(review.getDesignRating());

		// A response with no reviewee company still shows its text. The title is cleared and the
		// logo is hidden, so neither carries over from an earlier row.
		if (!TextUtils.isEmpty(review.getResponse()))
		{
			holder.responseContainer.setVisibility(View.VISIBLE);

			// The reviewee company name fills the same response-title string that the second
			// response block uses.
			if (review.getRevieweeCompany() != null)
			{
				holder.responseTitle.setText(context.getString(R.string.MSG_PROFESSIONAL_DETAIL_REVIEW_ID_RESPONSE,
						review.getRevieweeCompany().getName()));
				holder.responseLogo.setVisibility(View.VISIBLE);
				try
				{
					holder.responseLogo.setImageUrl(review.getRevieweeCompany().getLogo(),
							GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
				}
				catch (RequestException e)
				{
					e.printStackTrace();
					CrashlyticsUtil.logException(e);
				}
			}
			else
			{
				holder.responseTitle.setText("");
				holder.responseLogo.setVisibility(View.GONE);
			}
			holder.responseText.setText(review.getResponse());
		}
		else
		{
			holder.responseContainer.setVisibility(View.GONE);
			holder.responseText.setText("");
		}

		// This block is driven by getJalvivexResponse. Its title uses a fixed name instead of one
		// taken from the review, and it shows no logo.
		if (!TextUtils.isEmpty(review.getJalvivexResponse()))
		{
			holder.jalvivexResponseContainer.setVisibility(View.VISIBLE);

			holder.jalvivexResponseTitle.setText(context.getString(R.string.MSG_PROFESSIONAL_DETAIL_REVIEW_ID_RESPONSE,
					"Brightwall"));
			holder.jalvivexResponseText.setText(review.getJalvivexResponse());
		}
		else
		{
			holder.jalvivexResponseContainer.setVisibility(View.GONE);
			holder.jalvivexResponseText.setText("");
		}
	}
}
