/*
 * Models one card, built either from JSON or from explicit arguments, that holds a type, a title,
 * a subtitle, an array of values and a priority. Each card owns a BaseAdapterDelegate, by default
 * AdapterDelegate with the read-more layout, which creates the view holder and binds the card to
 * it. applyToView and inflateAndApplyToView return bound holders through that delegate, while
 * getEnlargedView binds by hand to give a scrollable description without the read-more button.
 * Sorting cards puts higher priorities first.
 */
package com.jalvivex.jalvivex.models.cards2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.cardcarousel.CardAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Card implements Comparable<Card>, LayoutView, AdapterView {

	/**
	 * Called only when the card is bound by AdapterDelegate and a listener was set before binding.
	 */
	public interface OnCardClickListener {
		void onReadMoreClicked(Card card, View view);
	}

	protected OnCardClickListener mListener;

	/**
	 * Each constant carries the string used in the JSON "type" field, and toString returns that
	 * string. AdapterDelegatesManager keys its delegates by ordinal, so reordering the constants
	 * changes those keys.
	 */
	public enum Type {
		CardTypeDetailsSize("size"),
		CardTypeDetailsMaterial("material"),
		CardTypeDetailsColor("color"),
		CardTypeStandard("standard"),
		CardTypeStandardList("standard_list"),
		CardTypePrice("price"),
		CardTypeStoreCashback("store_cashback"),
		CardTypeMerchant("merchant"),
		CardTypeMerchantDescription("merchant_description"),
		CardTypeMerchantHours("merchant_hours"),
		CardTypeMerchantReview("merchant_review"),
		CardTypeMerchantYoutube("merchant_youtube"),
		CardCarouselWithIndicator("card_carousel_indicator"),
		CardCarouselWithEnlarge("card_carousel_enlarge"),
		CardCarouselLoadMore("card_carousel_load_more");
		private String cardTypeValue;

		Type(String cardTypeValue) {
			this.cardTypeValue = cardTypeValue;
		}

		/**
		 * Searches the constants in a straight line, comparing their strings; for example, "price"
		 * returns CardTypePrice. An unknown value, an empty string or null matches nothing and
		 * throws IllegalArgumentException.
		 */
		public static Type fromValue(String value) {
			for (Type type: Type.values()) {
				if (type.toString().equals(value)) return type;
			}

			throw new IllegalArgumentException("No such Card.Type for value: " + value);
		}

		public String toString() {
			return cardTypeValue;
		}
	}

	public static abstract class BaseViewHolder extends CardAdapter.ViewHolder {
		public TextView title;
		public TextView subTitle;
		public ImageView iconTitle;
		public View headerView;

		/**
		 * initialiseItemView runs inside this super constructor, before subclass field
		 * initializers run, so a subclass field given an initializer would overwrite the view
		 * found here.
		 */
		public BaseViewHolder(View itemView) {
			super(itemView);
			initialiseHeader(itemView);
			initialiseItemView(itemView);
		}

		public void initialiseHeader(View itemView) {
			// Any of these lookups gives null if the layout lacks that id, and setupHeader checks
			// each one for null.
			title = itemView.findViewById(R.id.cardTitleTextView);
			subTitle = itemView.findViewById(R.id.cardSubTitleTextView);
			iconTitle = itemView.findViewById(R.id.cardTitleIcon);
			headerView = itemView.findViewById(R.id.cardHeaderView);
		}

		public abstract void initialiseItemView(View itemView);
	}

	public static class ViewHolder extends BaseViewHolder {
		public TextView description;
		public Button readMore;

		public ViewHolder(View itemView) {
			super(itemView);
		}

		public void initialiseItemView(View itemView) {
			description = itemView.findViewById(R.id.cardDescription);
			readMore = itemView.findViewById(R.id.moreButton);
		}
	}

	public void setOnCardClickListener(OnCardClickListener listener) {
		mListener = listener;
	}

	protected Context mContext;
	protected Type cardType;
	protected String title;
	protected String subTitle;
	protected JSONArray cardValues;
	protected int priority = 0;
	/**
	 * A value of 0 means the card has no manual height (see hasManualHeight).
	 */
	protected int manualHeight;
	/**
	 * Only the JSON constructor sets this; every other constructor leaves it null.
	 */
	protected JSONObject detailsOfCard;

	protected BaseAdapterDelegate adapterDelegate;

	public Card() {
		// Context, type and title stay null here, so methods that read resources through mContext
		// cannot be used on a card built this way.
		adapterDelegate = new AdapterDelegate();
	}

	@Override
	public int compareTo(Card o) {
		// Sorts in descending priority. For example, if this card has priority 1 and o has 5, the
		// result is 4, so this card comes after o.
		return o.getPriority() - this.getPriority();
	}

	public Card(final Context context, final JSONArray cardValues) {
		this(context, Card.Type.CardTypeStandard, "", "", cardValues);
	}

	public Card(final Context context, final JSONObject detailsOfCard) {
		// A missing "type" gives an empty string, which matches no constant and throws. The title
		// defaults to "Detail", and isNull is true for a missing key or JSON null, which gives an
		// empty subtitle or an empty values array.
		this(
			context,
			Type.fromValue(detailsOfCard.optString("type")),
			detailsOfCard.optString("title", "Detail"),
			//Optional subTitle
			detailsOfCard.isNull("subTitle")
				? "" : detailsOfCard.optString("subTitle", ""),
			// Empty array when values do not exist
			detailsOfCard.isNull("values")
				? new JSONArray() : detailsOfCard.optJSONArray("values")
		);
		this.detailsOfCard = detailsOfCard;
	}

	public Card(
		final Context context,
		final Type cardType,
		final JSONArray cardValues) {
		this(context, cardType, "", "", cardValues);
	}

	public Card(
		final Context context,
		final String title,
		final String subTitle,
		final JSONArray cardValues) {
		this(context, Card.Type.CardTypeStandard, title, subTitle, cardValues);
	}

	public Card(
		final Context context,
		final Type cardType,
		final String title,
		final String subTitle,
		final JSONArray cardValues) {

		this.mContext = context;
		this.cardType = cardType;
		this.title = title;
		this.subTitle = subTitle;
		this.cardValues = cardValues;

		// Every constructor except the no-argument one ends here, and each card gets its own
		// AdapterDelegate instance.
		adapterDelegate = new AdapterDelegate();
	}

	public Type getCardType() {
		return cardType;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public JSONArray getCardValues() {
		return cardValues;
	}

	public String getItemString(final int position) {
		String displayString = "";
		try {
			// For values [{"content":"Cotton"}], position 0 gives "Cotton". Position 1, or an
			// element with no "content", raises JSONException, which is logged here and leaves ""
			// as the result.
			JSONObject jsonObject = (JSONObject) cardValues.get(position);
			displayString = jsonObject.getString("content");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return displayString;
	}

	/**
	 * Sometimes a card does not need static height (i.e., automatically take in view's height)
	 */
	public boolean hasManualHeight(){
		return this.getManualHeight() != 0;
	}

	public void setupHeader(BaseViewHolder viewHolder) {
		if (viewHolder.title != null) {
			viewHolder.title.setText(getTitle());
		}

		if (viewHolder.subTitle != null) {
			String subTitle = getSubTitle();
			// A null or empty subtitle removes the view from the layout with GONE rather than
			// leaving a blank line.
			if (subTitle != null && !subTitle.isEmpty()) {
				//Show the views
				viewHolder.subTitle.setVisibility(View.VISIBLE);
				viewHolder.subTitle.setText(subTitle);
			} else {
				//Hide the views
				viewHolder.subTitle.setVisibility(View.GONE);
			}
		}

		// Any value above -1 is treated as a drawable resource id. When there is no icon,
		// INVISIBLE keeps its space so the title does not shift.
		if (getHeaderIcon() > -1) {
			// Set card header icon drawable
			if (viewHolder.iconTitle != null) {
				viewHolder.iconTitle.setImageResource(getHeaderIcon());
			}
		} else {
			if (viewHolder.iconTitle != null) {
				viewHolder.iconTitle.setVisibility(View.INVISIBLE);
			}
		}

		// TextUtils.isEmpty also covers a null title, so the whole header is hidden in that case.
		if (TextUtils.isEmpty(getTitle())) {
			if (viewHolder.headerView != null) {
				viewHolder.headerView.setVisibility(View.GONE);
			}
		} else {
			if (viewHolder.headerView != null) {
				viewHolder.headerView.setVisibility(View.VISIBLE);
			}
		}
	}

	public String getMoreButtonTitle() {
		// Needs a non-null mContext, which the no-argument constructor does not set.
		Resources res = mContext.getResources();
		return res.getString(R.string.read_more);
	}

	/**
	 * No header icon by default
	 */
	public int getHeaderIcon() {
		return -1;
	}

	public int getManualHeight() {
		return manualHeight;
	}

	public void setManualHeight(int height) {
		manualHeight = height;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public static class AdapterDelegate extends BaseAdapterDelegate<Card> {

		public AdapterDelegate() {
			super(R.layout.card_with_read_more);
		}

		/**
		 * For other layouts, which must contain the ids that Card.ViewHolder looks up, at least
		 * cardDescription, since binding uses it without a null check.
		 */
		public AdapterDelegate(int cardViewLayout) {
			super(cardViewLayout);
		}

		@Override
		public void onBindViewHolder(Card card, RecyclerView.ViewHolder holder) {
			// The cast only succeeds for holders made by onCreateViewHolder below, or for another
			// Card.ViewHolder.
			ViewHolder vh = (ViewHolder) holder;
			card.setupHeader(vh);
			vh.description.setText(card.getItemString(0));

			if (vh.readMore != null) {
				vh.readMore.setText(card.getMoreButtonTitle());
				vh.readMore.setVisibility(View.VISIBLE);

				// The click handler is attached only if a listener exists at bind time, so setting
				// one afterwards does not affect a button that is already bound.
				if (card.mListener != null) {
					vh.readMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							card.mListener.onReadMoreClicked(card, view);
						}
					});
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(View parent) {
			return new Card.ViewHolder(parent);
		}

	}

	/* Bind this card to the given view */
	@Override
	public RecyclerView.ViewHolder applyToView(View convertView) {
		// Subclasses may supply their own adapter delegate, so the view holder
		// does not always have to follow the card

		BaseAdapterDelegate adapterDelegate = getAdapterDelegate();
		// Does not inflate anything; it wraps the given view in a new holder and binds this card's
		// data to it.
		final RecyclerView.ViewHolder viewHolder = adapterDelegate.onCreateViewHolder(convertView);
		adapterDelegate.onBindViewHolder(this, viewHolder);

		return viewHolder;
	}

	@Override
	public BaseAdapterDelegate getAdapterDelegate() {
		return adapterDelegate;
	}

	@Override
	public RecyclerView.ViewHolder inflateAndApplyToView() {
		BaseAdapterDelegate adapterDelegate = getAdapterDelegate();
		final RecyclerView.ViewHolder viewHolder = adapterDelegate.onCreateView(mContext);
		// The holder from onCreateView is used only for its itemView, which applyToView wraps in a
		// second holder and binds.
		return applyToView(viewHolder.itemView);
	}

	@Override
	public RecyclerView.ViewHolder getEnlargedView(Context viewContext) {
		BaseAdapterDelegate delegate = getAdapterDelegate();
		// Inflates with mContext, not viewContext. The cast requires a delegate whose holders are
		// Card.ViewHolder, so subclasses that use other holders need their own version of this
		// method.
		ViewHolder holder = (ViewHolder) delegate.onCreateView(mContext);
		setupHeader(holder);

		holder.description.setText(getItemString(0));
		// Lets long text scroll inside the description view, and because the read-more button is
		// hidden, no click listener is attached here.
		holder.description.setMovementMethod(new ScrollingMovementMethod());

		if (holder.readMore != null) {
			holder.readMore.setVisibility(View.GONE);
		}
		return holder;

	}
}
