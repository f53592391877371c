/*
 * Runs a fragment that shows a multi-field quote request form, collects each answer into one
 * string map keyed by request parameter names, and submits that map after validation and a
 * confirmation dialog. Each field opens a dialog; the dialog's choice is written into the map,
 * shown in the field's view in the highlight color, and recorded in a set of touched fields.
 * Changing the country reruns a group of per-country setup methods, which adjust captions, units,
 * country-only fields and dependent selections. After a successful submission, or when the stored
 * lead id is not -1, the form is swapped for a result view of assigned companies. The
 * touched-field set drives a bounce event when the page is left with two or more edited fields.
 */
package com.jalvivex.jalvivex.app.quoterequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.i18n.LocalizationUtil;
import com.jalvivex.jalvivex.app.i18n.phone.ContactNumberUtil;
import com.jalvivex.jalvivex.app.i18n.phone.SearchCountryCodeActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.shared.SharedCountryCode;
import com.jalvivex.jalvivex.app.utils.Callback;
import com.jalvivex.jalvivex.app.utils.CustomTypefaceSpan;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.QuoteRequestUtil;
import com.jalvivex.jalvivex.app.utils.WareUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.databinding.QuoterequestFragmentBinding;
import com.jalvivex.jalvivex.models.Lead;
import com.jalvivex.jalvivex.ui.widget.JalvivexTooltip;

import tooltip.Tooltip;
import tooltip.TooltipBuilder;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DialogUtil.EditableInputListener so the text, multi-line and integer dialogs hand
 * their result back through sendString, which writes to whichever map key and view were stored by
 * the most recent setup*Dialog call.
 */
public class QuoteRequestFragment extends DefaultFragment implements DialogUtil.EditableInputListener {

    // region ENUM
    public enum QuoteRequestField {
        /**
         * Identifies each form field in updatedFields; the set holds each constant at most once,
         * so its size counts distinct edited fields rather than edit events.
         */
        PROPERTY_STATUS,
        AREA_SIZE,
        KEY_COLLECTION_PERIOD,
        LOAN_REQUIRED,
        PROPERTY_TYPE,
        RENOVATION_PRIORITY,
        RENOVATION_BUDGET,
        CONTACT_NUMBER,
        STYLE,
        COUNTRY,
        STATE,
        FURTHER_INFO,
        EMAIL,
        NAME
    }
    // endregion

    // region CONSTANTS
    private static final String CLASS = "com.jalvivex.Jalvivex.app.quote_request.QuoteRequestFragment";
    /**
     * Returned by getScreenName, while CLASS is returned by getClassName; both are the only uses
     * of these constants in this class.
     */
    private static final String TAG = "Quote Request";

    // Keys
    private final static String countryKey = "country";
    /**
     * Every key below is a parameter name in mQuoteRequestInput, and the whole map is passed
     * unchanged to QuoteRequestUtil.submitQuoteRequest, so renaming a key changes what is sent.
     */
    private final static String stateKey = "countryState";
    private final static String propertyStatusKey = "propertyStatus";
    private final static String keyCollectionKey = "keyCollection";
    private final static String detailsKey = "details";
    /**
     * The bracketed names such as property[size] and offlineUser[email] are sent as literal key
     * strings; the brackets are part of the key.
     */
    private static final String areaSizeKey = "property[size]";
    private final static String loanRequiredKey = "isLoanRequired";
    private final static String prioritiesKey = "priority";
    private final static String renovationBudgetKey = "budget";
    private final static String propertyTypeKey = "property[type]";
    private final static String styleKey = "style";
    /**
     * contactNumberKey holds the combined number built at submit time from contactCountryKey (the
     * dialing code) and contactNumOnlyKey (the digits), joined by one space.
     */
    private final static String contactNumberKey = "contact";
    private final static String contactCountryKey = "contactCountry";
    private final static String contactNumOnlyKey = "contactNumber";
    private final static String emailKey = "offlineUser[email]";
    private final static String nameKey = "offlineUser[name]";
    private final static String newsletterKey = "newsletter";

    // Hard coded values
    private final static String languageKey = "language";
    /**
     * Filled only in mStartSubmitQROnClickListener, together with languageKey, just before the
     * request is sent; validation never looks at them.
     */
    private final static String osKey = "os";

    // Number of touched fields after which leaving the form counts as a bounce
    private final static int BOUNCE_THRESHOLD = 2;
    // endregion

    // region INJECTED VIEWS
    private QuoterequestFragmentBinding binding;
    /**
     * The scrolling form container, shown or hidden by displayQuoteRequestView as the alternative
     * to mQuoteRequestResult.
     */
    private ScrollView mQuoteRequestForm;
    /**
     * Country code of the dialing code last chosen, set only by updateCountryCodeField and passed
     * to the phone number check in validateInputs.
     */
    private String mCountryCodeChosen;
    // endregion

    // Fields the user has updated, used for bounce tracking
    private final EnumSet<QuoteRequestField> updatedFields = EnumSet.noneOf(QuoteRequestField.class);

    // Tooltip
    private Tooltip mTooltip;

    // For editing text - single, multi-line text fields and list dialog
    private String mHashMapKey;
    /**
     * Together with mHashMapKey, records the target of the open text dialog; sendString reads
     * both, so each setup*Dialog method must set them before the dialog can call back.
     */
    private TextView mViewToUpdate;
    // For property type
    private int mPropertyChosen = -1;

    /**
     * Dialog titles loaded from a string array; each dialog picks one through a fixed fieldIndex,
     * so the array order must stay in step with those indexes.
     */
    private String[] mRecommendationFields;
    // To populate API
    private HashMap<String, String> mQuoteRequestInput;
    /**
     * Holds one TextView per property type, in the order of the quote_request_property_text_ids
     * array; that order must match the indexes 0 to 3 used by mPropertyOnClickListener and
     * getPropertyIcon.
     */
    private TextView[] mPropertyText;
    /**
     * Kept as a field so onActivityResult can route a returned full number into the same view the
     * integer dialog updates.
     */
    private TextView mContactNumberView;

    /**
     * API values for property types, indexed the same way as mPropertyText, so mPropertyChosen
     * selects both the highlighted view and the value sent.
     */
    private String[] mPropertyApiValues;

    // When a user has submitted quote request
    private QuoteRequestResult mQuoteRequestResult;

    // region QUOTE REQUEST FORM VIEW
    private void displayQuoteRequestView(boolean shouldDisplayForm) {
        // With true, hides the result view and scrolls the form back to its top; with false, hides
        // the form and shows the result view, passing a callback that flips back to the form.
        if (shouldDisplayForm) {
            mQuoteRequestResult.hide();
            mQuoteRequestForm.setVisibility(View.VISIBLE);
            mQuoteRequestForm.fullScroll(ScrollView.FOCUS_UP);
        } else {
            mQuoteRequestForm.setVisibility(View.GONE);
            // The callback calls this method again with true, which lets the result view return
            // the user to a fresh-looking form without recreating the fragment.
            mQuoteRequestResult.show(getActivity(), new Callback<Void>() {
                @Override
                public void call(Void arg) {
                    displayQuoteRequestView(true);
                }
            });
        }
    }

    /**
     * Does nothing for a null country; otherwise picks the plain or warning caption from a
     * preference check and wires or clears the click handler to match.
     */
    public void setupJalvivexGuaranteeDisclaimer(final String country) {
        if (country == null) {
            return;
        }

        if (JalvivexPreferences.shouldShowJalvivexGuaranteeWarning(country)) {
            final String hintString = getString(R.string.MSG_GENERAL_JALVIVEX_GUARANTEE);
            SpannableString span = new SpannableString(getString(R.string.MSG_RFQ_SUBMIT_FORM_SG));

            // Finds where the highlighted phrase sits inside the longer message; when the
            // translated message lacks that phrase, indexOf gives -1 and no spans are applied,
            // leaving plain text.
            int startStr = span.toString().indexOf(hintString);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.roboto_medium_semi_bold));

            // Both spans cover the same range, from startStr to startStr plus the phrase length;
            // for a phrase of 9 characters found at 20 that is characters 20 to 28, colored and
            // set in the semi-bold typeface.
            if (startStr >= 0) {
                // Spannable - ForegroundColorSpan
                span.setSpan(new ForegroundColorSpan(getResources()
                                .getColor(R.color.jalvivex_green)),
                        startStr, hintString.length() + startStr, 0);

                // Spannable - Typeface
                span.setSpan(new CustomTypefaceSpan("", typeface), startStr,
                        hintString.length() + startStr, 0);
            }

            binding.includedForm.txtGuaranteeHint.setText(span);
            binding.includedForm.txtGuaranteeHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uri;
                    // Chooses the link by comparing the form's country with the user's default: a
                    // different country of SG or MY opens that country's web article, and every
                    // other case opens the in-app article link handled by Router.
                    if (!JalvivexPreferences.getUserDefaultCountryCode().equalsIgnoreCase(country)) {
                        if (country.equalsIgnoreCase("SG")) {
                            uri = "https://homeguide.example/sg/articles/the-guarantee-584";
                        } else if (country.equalsIgnoreCase("MY")) {
                            uri = "https://homeguide.example/my/articles/the-guarantee-584";
                        } else {
                            uri = "jalvivex://article/584";
                        }
                    } else {
                        uri = "jalvivex://article/584";
                    }
                    Router.startActivity(v.getContext(), uri);
                }
            });
        } else {
            binding.includedForm.txtGuaranteeHint.setText(R.string.MSG_RFQ_SUBMIT_FORM);
            binding.includedForm.txtGuaranteeHint.setOnClickListener(null);
        }
    }

    // Set country code when the country changes
    public void setupCountryCode(String country) {
        if (country == null) {
            return;
        }

        // Looks up the dialing code for the country and stores it through updateCountryCodeField,
        // which also sets mCountryCodeChosen, so a country change resets the phone code the number
        // is validated against.
        String code = ContactNumberUtil.getCountryCodeNumber(country);
        updateCountryCodeField(code, country, binding.includedForm.contactCountryInput);
    }

    public void setupCurrencyUnit(String country) {
        if (country == null) {
            return;
        }

        // The currency symbol is trimmed before display so any padding that comes with it does not
        // shift the caption next to the budget field.
        String currency = WareUtil.getCurrencySymbolForCountry(country);
        binding.includedForm.budgetCurrencyText.setText(currency.trim());
    }

    public void setupAreaSizeUnit(String country) {
        if (country == null) {
            return;
        }

        // The title passes through Html.fromHtml, so the caption resource may contain markup; the
        // unit is appended in brackets, for example a caption followed by a space and the unit in
        // parentheses.
        String unitOfMeasurement = LocalizationUtil.unitOfArea(getActivity(), country);
        binding.includedForm.areaSizeTitle.setText(Html.fromHtml(
                getString(R.string.MSG_RFQ_AREA_SIZE) + " (" + unitOfMeasurement + ")"));
    }

    public void setupApartmentFieldCaption(String country) {
        if (country == null) {
            return;
        }

        // Only the caption changes by country; the API value sent for index 0 stays whatever
        // mPropertyApiValues holds, since this method does not touch the map.
        if (country.equalsIgnoreCase("SG")) {
            binding.includedForm.apartmentText.setText(R.string.MSG_PROJ_DETAILS_HOUSE_TYPE_HDB);
        } else if (country.equalsIgnoreCase("HK")) {
            binding.includedForm.apartmentText.setText(R.string.MSG_PROJ_DETAILS_HOUSE_TYPE_PUBLIC_HOUSING);
        } else {
            binding.includedForm.apartmentText.setText(R.string.MSG_PROJ_DETAILS_HOUSE_TYPE_APARTMENT);
        }
    }

    public void setupNewsletterSelection() {
        // Setting the checkbox fires its change listener only when the state actually changes, and
        // that listener is what writes newsletterKey into the map.
        binding.includedForm.checkboxNewsletter.setChecked(true);
    }

    // Setup
    public void setupKeyCollectionPeriod(final String country) {
        if (country == null) {
            return;
        }

        // Clears any earlier key collection answer, both in the touched set and in the map,
        // because the option list below depends on the country and an old value may not belong to
        // the new list.
        updatedFields.remove(QuoteRequestField.KEY_COLLECTION_PERIOD);
        mQuoteRequestInput.remove(keyCollectionKey);

        binding.includedForm.keyCollectionPeriodInput.setText(R.string.quote_request_default_empty_input);
        binding.includedForm.keyCollectionPeriodInput.setTextColor(getContext().getColor(R.color.quote_request_title_grey));

        binding.includedForm.keyCollectionPeriodContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The option labels and API values are fetched for the country captured
                        // when this method ran, so a later country change must call this method
                        // again to rebind the listener.
                        setupListDialog(keyCollectionKey, keyCollectionFields(country),
                                keyCollectionValuesFromAPI(country),
                                2, binding.includedForm.keyCollectionPeriodInput,
                                QuoteRequestField.KEY_COLLECTION_PERIOD);
                    }
                });
    }

    public void setupRenovationPriority(final String country) {
        if (country == null) {
            return;
        }

        // For MY the priority block is hidden and its answer removed; validateInputs requires a
        // priority only for countries other than MY, so the two must agree.
        if (country.equalsIgnoreCase("MY")) {
            binding.includedForm.renovationPriorityContainer.setVisibility(View.GONE);
            binding.includedForm.renovationPriorityTitle.setVisibility(View.GONE);

            updatedFields.remove(QuoteRequestField.RENOVATION_PRIORITY);
            mQuoteRequestInput.remove(prioritiesKey);
        } else {
            binding.includedForm.renovationPriorityContainer.setVisibility(View.VISIBLE);
            binding.includedForm.renovationPriorityTitle.setVisibility(View.VISIBLE);

            final TextView designCentricTitle = binding.includedForm.designCentricTitle;
            final TextView designCentricHintText = binding.includedForm.designCentricHintText;
            final ImageView designCentricIcon = binding.includedForm.designCentricIcon;

            designCentricIcon.setImageDrawable(ImageUtil.getTintedDrawable(getResources(),
                    R.drawable.ic_quote_request_design_centric, R.color.unselected));

            final TextView costEffectiveTitle = binding.includedForm.costEffectiveTitle;
            final TextView costEffectiveHintText = binding.includedForm.costEffectiveHintText;
            final ImageView costEffectiveIcon = binding.includedForm.costEffectiveIcon;

            costEffectiveIcon.setImageDrawable(ImageUtil.getTintedDrawable(getResources(),
                    R.drawable.ic_quote_request_cost_effective, R.color.unselected));

            // The two containers behave as a pair of radio choices: each click highlights its own
            // title, icon and hint, dims the other, and overwrites prioritiesKey with its own API
            // value.
            binding.includedForm.designCentricContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skips the click when the fragment is no longer attached, since
                            // getContext and getResources would not be usable then.
                            if (!isAdded()) return;

                            updatedFields.add(QuoteRequestField.RENOVATION_PRIORITY);

                            designCentricTitle.setTextColor(getContext()
                                    .getColor(R.color.selected));
                            designCentricIcon.setImageDrawable(ImageUtil.getTintedDrawable(getResources(),
                                    R.drawable.ic_quote_request_design_centric, R.color.selected));
                            designCentricHintText.setVisibility(View.VISIBLE);

                            costEffectiveTitle.setTextColor(getContext().getColor(R.color.unselected));
                            costEffectiveIcon.setImageDrawable(ImageUtil.getTintedDrawable(getResources(),
                                    R.drawable.ic_quote_request_cost_effective, R.color.unselected));
                            costEffectiveHintText.setVisibility(View.GONE);

                            mQuoteRequestInput.put(prioritiesKey, getString(R.string.quote_request_design_centric_api_value));
                        }
                    }
            );
            binding.includedForm.costEffectiveContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isAdded()) return;

                            updatedFields.add(QuoteRequestField.RENOVATION_PRIORITY);

                            costEffectiveTitle.setTextColor(getContext()
                                    .getColor(R.color.selected));
                            costEffectiveIcon.setImageDrawable(ImageUtil.getTintedDrawable(getResources(),
                                    R.drawable.ic_quote_request_cost_effective, R.color.selected));
                            costEffectiveHintText.setVisibility(View.VISIBLE);

                            designCentricTitle.setTextColor(getContext()
                                    .getColor(R.color.unselected));
                            designCentricIcon.setImageDrawable(ImageUtil.getTintedDrawable(getResources(),
                                    R.drawable.ic_quote_request_design_centric, R.color.unselected));
                            designCentricHintText.setVisibility(View.GONE);

                            mQuoteRequestInput.put(prioritiesKey, getString(R.string.quote_request_cost_effective_api_value));
                        }
                    }
            );
        }
    }

    public void setupStateSelection(final String country) {
        if (country == null) {
            return;
        }

        // Only MY shows the state field; every other country hides it, drops its listener and
        // removes any stored state, matching the MY-only state check in validateInputs.
        if (country.equalsIgnoreCase("MY")) {
            binding.includedForm.stateContainer.setVisibility(View.VISIBLE);

            binding.includedForm.stateInput.setText(R.string.MSG_RFQ_COUNTRY_REGION_SELECTION_MOBILE);
            binding.includedForm.stateInput.setTextColor(getResources().getColor(R.color.quote_request_content_text));
            // Labels and API values are two parallel arrays; the list dialog stores
            // listItemValueAPI at the same position as the label tapped, so both arrays must have
            // the same order and length.
            final String[] stateFields = getResources().getStringArray(R.array.quote_request_states_values_my);
            final String[] statesValuesFromAPI = getResources().getStringArray(R.array.quote_request_states_api_values_my);

            binding.includedForm.stateContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setupListDialog(stateKey, stateFields, statesValuesFromAPI,
                                    13, binding.includedForm.stateInput, QuoteRequestField.STATE);
                        }
                    });
        } else {
            binding.includedForm.stateContainer.setVisibility(View.GONE);
            binding.includedForm.stateContainer.setOnClickListener(null);

            updatedFields.remove(QuoteRequestField.STATE);
            mQuoteRequestInput.remove(stateKey);
        }
    }
    // endregion

    // Enable the submit button after PDPA is checked
    private void enableSubmitButton(boolean enable) {
        // When disabled, a transparent overlay sits over the button and catches taps, so the user
        // gets the acknowledgement hint instead of a dead button.
        if (enable) {
            binding.includedForm.getQuoteRequestButton.setEnabled(true);
            binding.includedForm.getQuoteRequestButtonOverlay.setVisibility(View.INVISIBLE);
        } else {
            binding.includedForm.getQuoteRequestButton.setEnabled(false);
            binding.includedForm.getQuoteRequestButtonOverlay.setVisibility(View.VISIBLE);
        }
    }

    // region QUOTE REQUEST LOGIC
    private void setupQuoteRequestFormView(View view) {
        // List of fields to input
        mRecommendationFields = getResources().getStringArray(R.array.quote_request_recommendation_fields);
        // The map is created here, before any setup method that writes to it; onCreateView calls
        // this before the per-country setup calls for that reason.
        mQuoteRequestInput = new HashMap<>();

        // Property Status
        final TextView propertyStatusInput = view.findViewById(R.id.propertyStatusInput);
        final String[] propertyStatusFields = getResources().getStringArray(R.array.quote_request_property_status_values);
        final String[] propertyStatusValuesFromAPI = getResources().getStringArray(R.array.quote_request_property_status_api_values);
        // Property status uses its own dialog variant so a changed choice can trigger
        // updateKeyCollectionSelection.
        view.findViewById(R.id.propertyStatusContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPropertyStatusDialog(propertyStatusKey, propertyStatusFields, propertyStatusValuesFromAPI,
                        0, propertyStatusInput, QuoteRequestField.PROPERTY_STATUS);
            }
        });
        propertyStatusInput.setText(R.string.quote_request_default_empty_input);
        propertyStatusInput.setTextColor(getContext().getColor(R.color.quote_request_title_grey));

        // Area Size
        final TextView areaSizeInput = view.findViewById(R.id.areaSizeInput);
        view.findViewById(R.id.areaSizeContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The integer dialog title comes from mRecommendationFields at index 1; the same
                // pattern with other indexes serves the budget and contact number fields.
                setupIntegerDialog(areaSizeKey, 1, areaSizeInput);
            }
        });
        areaSizeInput.setText(R.string.quote_request_default_empty_input);
        areaSizeInput.setTextColor(getContext().getColor(R.color.quote_request_title_grey));

        // Loan required
        final TextView loanRequiredInput = view.findViewById(R.id.loanRequiredInput);
        // The labels come from two separate strings while the API values come from an array, so
        // the array must list the yes value first and the no value second.
        final String[] yesNoFields = new String[]{getString(R.string.MSG_RFQ_LOAN_REQUIRED_YES), getString(R.string.MSG_RFQ_LOAN_REQUIRED_NO)};
        final String[] yesNoValuesFromAPI = getResources().getStringArray(R.array.quote_request_yes_no_api_values);
        view.findViewById(R.id.loanRequiredContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupLoanRequiredDialog(loanRequiredKey, yesNoFields, yesNoValuesFromAPI,
                        3, loanRequiredInput, QuoteRequestField.LOAN_REQUIRED);
            }
        });
        loanRequiredInput.setText(R.string.quote_request_default_empty_input);
        loanRequiredInput.setTextColor(getContext().getColor(R.color.quote_request_title_grey));

        // Property type
        String[] propertyId = getResources().getStringArray(R.array.quote_request_property_text_ids);
        mPropertyApiValues = getResources().getStringArray(R.array.quote_request_property_type_api_values);
        mPropertyText = new TextView[propertyId.length];

        // Starts with property type 0 selected and its API value stored, so the form always sends
        // a property type even if the user never taps one.
        mPropertyChosen = 0;
        for (int i = 0; i < mPropertyText.length; i++) {
            // Resolves each view by the string name in the resource array at runtime; a name that
            // matches no id gives 0 and findViewById then returns null, which would fail on the
            // next line.
            mPropertyText[i] = view.findViewById(getResources().getIdentifier(propertyId[i], "id", getActivity().getPackageName()));
            mPropertyText[i].setOnClickListener(mPropertyOnClickListener);

            if (i == mPropertyChosen) {
                mPropertyText[i].setTextColor(getContext().getColor(R.color.selected));
                mPropertyText[i].setCompoundDrawablesWithIntrinsicBounds(null, getPropertyIcon(i, true), null, null);
            } else {
                mPropertyText[i].setTextColor(getContext().getColor(R.color.unselected));
                mPropertyText[i].setCompoundDrawablesWithIntrinsicBounds(null, getPropertyIcon(i, false), null, null);
            }
        }
        // Seeds the map with the default selection; later taps overwrite the same key.
        mQuoteRequestInput.put(propertyTypeKey, mPropertyApiValues[mPropertyChosen]);

        // Renovation Budget
        final TextView renovationBudgetInput = view.findViewById(R.id.renovationBudgetInput);
        view.findViewById(R.id.renovationBudgetContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The budget is stored as digits only; sendString adds thousands separators to the
                // shown text, and setupIntegerDialog strips them again before editing.
                setupIntegerDialog(renovationBudgetKey, 6, renovationBudgetInput);
            }
        });

        // Contact Number Country Code
        view.findViewById(R.id.contactCountryInput).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the country code search; its answer comes back in onActivityResult under
                // the same request code.
                Intent intent = SearchCountryCodeActivity.intentTo(getActivity());
                startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_CONTACT_NUMBER);
            }
        });

        // Contact Number - TextView
        mContactNumberView = view.findViewById(R.id.contactNumberInput);
        view.findViewById(R.id.contactNumberInput).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact number view also accepts a full number returned by the search
                // screen, through onActivityResult.
                setupIntegerDialog(contactNumOnlyKey, 7, mContactNumberView);
            }
        });

        // Style
        final String[] styleFields = getResources().getStringArray(R.array.quote_request_style_type_values);
        final String[] styleValuesFromAPI = getResources().getStringArray(R.array.quote_request_style_type_api_values);
        final TextView styleInput = view.findViewById(R.id.styleInput);
        view.findViewById(R.id.styleContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupListDialog(styleKey, styleFields, styleValuesFromAPI,
                        8, styleInput, QuoteRequestField.STYLE);
            }
        });
        // Style is prefilled with the first option both in the map and on screen, so it never
        // blocks validation.
        mQuoteRequestInput.put(styleKey, styleValuesFromAPI[0]);
        styleInput.setText(styleFields[0]);

        // Country
        View countryContainer = view.findViewById(R.id.countryContainer);
        final ArrayList<String> countryList = new ArrayList<>();
        final ArrayList<String> countryCodeList = new ArrayList<>();

        // Fills countryList and countryCodeList in place as two parallel lists, using the user's
        // default country code; entry 0 of each becomes the initial selection below.
        SharedCountryCode.reorderCountryList(getResources().getStringArray(R.array.country_options),
                getResources().getStringArray(R.array.country_options_api_values), countryList,
                countryCodeList, JalvivexPreferences.getUserDefaultCountryCode());
        final TextView countryInput = view.findViewById(R.id.countryInput);
        countryContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arrays are rebuilt on each click from the lists captured at setup,
                        // so the dialog always shows the same reordered list.
                        final String[] countryFields = countryList.toArray(new String[countryList.size()]);
                        final String[] countryValuesFromAPI = countryCodeList.toArray(new String[countryList.size()]);

                        setupCountryDialog(countryKey, countryFields, countryValuesFromAPI,
                                10, countryInput);
                    }
                });
        // Seeds countryKey, so the MY-based checks in validateInputs always have a country to
        // compare against.
        mQuoteRequestInput.put(countryKey, countryCodeList.get(0));
        countryInput.setText(countryList.get(0));

        // Email text field
        final TextView emailInput = view.findViewById(R.id.emailInput);
        emailInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email and name use the single-line dialog with title indexes 12 and 14; their
                // values are also prefilled in onCreateView for signed-in users.
                setupSingleLineDialog(emailKey, 12, emailInput);
            }
        });

        // Name text field
        final TextView nameInput = view.findViewById(R.id.nameInput);
        nameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupSingleLineDialog(nameKey, 14, nameInput);
            }
        });

        // Further info text field
        final TextView furtherInfoText = view.findViewById(R.id.furtherInfoText);
        furtherInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupMultiLineDialog(detailsKey, 11, furtherInfoText);
            }
        });

        // Checkbox PDPA acknowledgement
        CheckBox checkboxPDPA = view.findViewById(R.id.checkboxPDPA);

        // Each change of the acknowledgement checkbox enables or disables submission directly;
        // setupLoanRequiredDialog unchecks it after every loan answer, which turns submission back
        // off.
        checkboxPDPA.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unlock quote request button when checkbox is ticked
                enableSubmitButton(isChecked);
            }
        });
        // Starts disabled so the form cannot be sent until the acknowledgement is ticked.
        enableSubmitButton(false);

        // Checkbox Newsletter
        CheckBox checkboxNewsletter = view.findViewById(R.id.checkboxNewsletter);

        checkboxNewsletter.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the newsletter choice as the text true or false.
                mQuoteRequestInput.put(newsletterKey, String.valueOf(isChecked));
            }
        });

        // Get quote request button
        view.findViewById(R.id.getQuoteRequestButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First check if all mandatory fields have been entered
                        if (validateInputs()) {
                            // validateInputs has already required a non-empty name and email, so
                            // the preference fallbacks on these lines apply only if that check
                            // changes.
                            String name = mQuoteRequestInput.get(nameKey) != null ? mQuoteRequestInput.get(nameKey) : JalvivexPreferences.getUserName();
                            String email = mQuoteRequestInput.get(emailKey) != null ? mQuoteRequestInput.get(emailKey) : JalvivexPreferences.getUserEmail();
                            // Builds the phone exactly as the submit step will, code then a space
                            // then digits, so the confirmation shows what will be sent.
                            String phone = mQuoteRequestInput.get(contactCountryKey) + " " + mQuoteRequestInput.get(contactNumOnlyKey);

                            String mMsgConfirmDescription = getString(R.string.MSG_RFQ_CONFIRM_CONTACT_DETAILS_DESCRIPTION);
                            String mMsgConfirmName = getString(R.string.MSG_RFQ_CONFIRM_CONTACT_DETAILS_NAME);
                            String mMsgConfirmEmail = getString(R.string.MSG_RFQ_CONFIRM_CONTACT_DETAILS_EMAIL);
                            String mMsgConfirmNumber = getString(R.string.MSG_RFQ_CONFIRM_CONTACT_DETAILS_NUMBER);

                            // The confirmation body is HTML built by string concatenation; name,
                            // email and phone are inserted as they were typed, inside bold tags,
                            // and sending happens only from the positive button.
                            DialogUtil.showTextViewYesNoDialog(getActivity(),
                                    getString(R.string.MSG_RFQ_CONFIRM_CONTACT_DETAILS_TITLE),
                                    Html.fromHtml(mMsgConfirmDescription +
                                            "<br />&nbsp;<br /><p>" +
                                            mMsgConfirmName + " <b>" + name + "</b></p>"
                                            + "<p>" + mMsgConfirmEmail + " <b>" + email + "</b></p>"
                                            + mMsgConfirmNumber + " <b>" + phone + "</b>"),
                                    getString(R.string.MSG_GENERAL_CONFIRM),
                                    getString(R.string.MSG_GENERAL_CANCEL),
                                    mStartSubmitQROnClickListener,
                                    DialogUtil.sNegativeOnClickListener,
                                    true);
                        }
                    }
                });

        view.findViewById(R.id.getQuoteRequestButtonOverlay).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reached only while submission is disabled, since the overlay is visible
                        // then; it explains why and flashes the acknowledgement container.
                        Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_PDPA, Toast.LENGTH_SHORT).show();

                        // Animates the container background between two green color resources
                        // using ArgbEvaluator, which blends the colors channel by channel over the
                        // animator's default duration.
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                                getResources().getColor(R.color.jalvivex_green_20),
                                getResources().getColor(R.color.jalvivex_green_0));

                        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                binding.includedForm.containerPDPA.setBackgroundColor((int) animator.getAnimatedValue());
                            }
                        });
                        colorAnimation.start();
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one, showing that field's
     * message, so the user sees one error per tap; true means every required key is present.
     */
    private boolean validateInputs() {
        // Country Code
        if (!mQuoteRequestInput.containsKey(contactCountryKey)) {
            // The dialing code is checked first; it is normally present from the setupCountryCode
            // call made when the view is created.
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_COUNTRY_CODE, Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        // For MY
        if (mQuoteRequestInput.containsKey(countryKey) &&
                mQuoteRequestInput.get(countryKey).equalsIgnoreCase("MY") &&
                !mQuoteRequestInput.containsKey(stateKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_REGION, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Property status
        if (!mQuoteRequestInput.containsKey(propertyStatusKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_NEW_RESALE, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Area size
        if (!mQuoteRequestInput.containsKey(areaSizeKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_AREA_SIZE, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Key collection
        if (!mQuoteRequestInput.containsKey(keyCollectionKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_KEY_COLLECTION, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Loan required
        if (!mQuoteRequestInput.containsKey(loanRequiredKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_LOAN_NEEDED, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Renovation priority
        if (mQuoteRequestInput.containsKey(countryKey) &&
                !mQuoteRequestInput.get(countryKey).equalsIgnoreCase("MY") &&
                !mQuoteRequestInput.containsKey(prioritiesKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_RENOVATION_PRIORITY, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Renovation budget
        if (!mQuoteRequestInput.containsKey(renovationBudgetKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_RENOVATION_BUDGET, Toast.LENGTH_SHORT).show();
            return false;
        }

        // A number must first be present and then pass the phone check against mCountryCodeChosen;
        // this method returns false when ContactNumberUtil.validateContactNumberUsingCountryCode
        // returns true.
        if (!mQuoteRequestInput.containsKey(contactNumOnlyKey)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_CONTACT_NUMBER, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Contact number
        if (ContactNumberUtil.validateContactNumberUsingCountryCode(mQuoteRequestInput.get(contactNumOnlyKey), mCountryCodeChosen)) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_ERROR_INVALID_PHONE_NUMBER, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Name is MANDATORY
        if (!mQuoteRequestInput.containsKey(nameKey) || mQuoteRequestInput.get(nameKey).isEmpty()) {
            // Name and email count as missing both when absent and when stored as an empty string,
            // since a text dialog can return an empty value.
            Toast.makeText(getActivity(), R.string.MSG_RFQ_PROMPT_NAME_REQUIRED, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Email is MANDATORY
        if (!mQuoteRequestInput.containsKey(emailKey) || mQuoteRequestInput.get(emailKey).isEmpty()) {
            Toast.makeText(getActivity(), R.string.MSG_RFQ_PROMPT_EMAIL_REQUIRED, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // Keys collection fields
    public String[] keyCollectionFields(final String country) {
        // A null country falls through to the general list; only SG has its own option list.
        if (country != null && country.equalsIgnoreCase("SG")) {
            return getResources().getStringArray(R.array.quote_request_key_collection_values_sg);
        }
        return getResources().getStringArray(R.array.quote_request_key_collection_values);
    }

    public String[] keyCollectionValuesFromAPI(final String country) {
        // Must pick the same country variant as keyCollectionFields, because labels and API values
        // are matched by position.
        if (country != null && country.equalsIgnoreCase("SG")) {
            return getResources().getStringArray(R.array.quote_request_key_collection_api_values_sg);
        }
        return getResources().getStringArray(R.array.quote_request_key_collection_api_values);
    }

    // Helper methods
    public static String formatStringForBudget(final String inputString) {
        // The separator is a comma, inserted every three digits counting from the right; inputs of
        // three characters or fewer come back unchanged, and a null input throws on length.
        final String currencySymbol = ",";
        int budgetDividerCounter, integerStringLength;
        String result = inputString;

        // integerStringLength keeps the original length on purpose: insertions move to the left
        // each pass, so positions measured from the original right end stay valid.
        integerStringLength = result.length();
        if (inputString.length() <= 3) {
            return result;
        }

        // Counts separators needed: for 7 digits (7 - 1) / 3 = 2, for 6 digits 5 / 3 = 1, so
        // 123456 never gets a leading comma.
        budgetDividerCounter = (inputString.length() - 1) / 3;
        for (int i = 0; i < budgetDividerCounter; i++) {
            // Trace of 1234567: pass 0 inserts at 7 - 3 = 4 giving 1234,567; pass 1 inserts at 7 -
            // 6 = 1 giving 1,234,567, since text left of the first comma has not moved.
            result = result.substring(0, integerStringLength - (3 + 3 * i))
                    + currencySymbol + result.substring(integerStringLength - (3 + 3 * i));
        }

        return result;
    }

    // Click on a property
    private View.OnClickListener mPropertyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unselect the selected property
            if (mPropertyChosen > -1) {
                mPropertyText[mPropertyChosen].setTextColor(getContext()
                        .getColor(R.color.unselected));
                mPropertyText[mPropertyChosen].setCompoundDrawablesWithIntrinsicBounds(null,
                        getPropertyIcon(mPropertyChosen, false), null, null);
            }
            // Select the currently selected property
            final int viewId = view.getId();
            // Maps the tapped view id to index 0 to 3; an id outside these four leaves
            // mPropertyChosen on the old index, which is then selected again.
            if (viewId == R.id.apartmentText) {
                mPropertyChosen = 0;
            } else if (viewId == R.id.condoText) {
                mPropertyChosen = 1;
            } else if (viewId == R.id.landedText) {
                mPropertyChosen = 2;
            } else if (viewId == R.id.commercialText) {
                mPropertyChosen = 3;
            }
            // The new selection is highlighted and its API value overwrites propertyTypeKey, so
            // the map and the highlighted view stay in step.
            mPropertyText[mPropertyChosen].setTextColor(getContext().getColor(R.color.selected));
            mPropertyText[mPropertyChosen].setCompoundDrawablesWithIntrinsicBounds(null,
                    getPropertyIcon(mPropertyChosen, true), null, null);

            mQuoteRequestInput.put(propertyTypeKey, mPropertyApiValues[mPropertyChosen]);
            updatedFields.add(QuoteRequestField.PROPERTY_TYPE);
        }
    };

    // Map property to drawable icon
    private Drawable getPropertyIcon(int property, boolean selected) {
        // Returns the icon for property index 0 to 3 tinted with the selected or unselected color;
        // any other index gives null, which leaves the view without a top drawable.
        int colorResId;

        if (selected) {
            colorResId = R.color.selected;
        } else {
            colorResId = R.color.unselected;
        }

        switch (property) {
            case 0:
                return ImageUtil.getTintedDrawable(getResources(), R.drawable.ic_quote_request_hdb, colorResId);

            case 1:
                return ImageUtil.getTintedDrawable(getResources(), R.drawable.ic_filter_condo, colorResId);

            case 2:
                return ImageUtil.getTintedDrawable(getResources(), R.drawable.ic_filter_landed, colorResId);

            case 3:
                return ImageUtil.getTintedDrawable(getResources(), R.drawable.ic_quote_request_commercial, colorResId);

            default:
                return null;
        }
    }

    /**
     * Runs only from the confirmation dialog's positive button; it completes the map with the OS
     * value, the user's language and the combined contact number, then sends it.
     */
    private DialogInterface.OnClickListener mStartSubmitQROnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Update the OS
            mQuoteRequestInput.put(osKey, getString(R.string.quote_request_os_api_value));
            // Update the language
            mQuoteRequestInput.put(languageKey, JalvivexPreferences.getUserDefaultLanguage());
            // Build the full contact number
            mQuoteRequestInput.put(contactNumberKey, mQuoteRequestInput.get
                            (contactCountryKey) + " " +
                    mQuoteRequestInput.get(contactNumOnlyKey));

            // The result comes back through onCompleted with a status code; only the success and
            // failure constants are handled, and any other status is ignored.
            QuoteRequestUtil.submitQuoteRequest(getActivity(), mQuoteRequestInput, null,
                    new QuoteRequestUtil.QuoteRequestStatusCallBack() {
                        @Override
                        public void onCompleted(int status) {
                            // The request may finish after the user leaves the screen; returning
                            // here avoids toasts and view changes on a detached fragment.
                            if (isRemoving() || !isAdded() || getActivity() == null) return;

                            switch (status) {
                                // Success
                                case QuoteRequestUtil.RFQ_SUCCESSFUL: {
                                    // Clears the touched-field set on success, so leaving the page
                                    // afterwards does not report a bounce for a form that was
                                    // sent.
                                    updatedFields.clear();
                                    Toast.makeText(getActivity(), R.string.MSG_RFQ_STATUS_SUCCESS_HEADER, Toast.LENGTH_SHORT).show();

                                    HashMap<String, String> eventPhoneNumberRfq = new HashMap<>();
                                    eventPhoneNumberRfq.put("user_id", String.valueOf(JalvivexPreferences.getUserID()));
                                    eventPhoneNumberRfq.put("medium", "quote_request");
                                    FirebaseEvents.rfqSent();

                                    // Reset the assigned companies and show the result view
                                    mQuoteRequestResult.populateLeadCompanies(new ArrayList<>());
                                    // The result list is emptied first so the result view does not
                                    // show companies from an earlier lead while new ones are
                                    // loaded.
                                    displayQuoteRequestView(false);
                                }
                                break;
                                // Failure
                                case QuoteRequestUtil.RFQ_FAILED: {
                                    // On failure the form stays as it is, with all entered values
                                    // still in the map, so the user can try again.
                                    Toast.makeText(getActivity(), getString(R.string.MSG_RFQ_STATUS_FAILED_HEADER) + " " +
                                            getString(R.string.MSG_RFQ_STATUS_FAILED_DETAILS), Toast.LENGTH_SHORT).show();
                                }
                                break;
                                default:

                                    break;
                            }
                        }
                    });
        }
    };
    // endregion

    @Override
    public void onDestroy() {

        // Releases references held by the fragment, including both listener fields, so nothing
        // here is usable after this point.
        updatedFields.clear();
        mQuoteRequestForm = null;
        mRecommendationFields = null;
        mPropertyOnClickListener = null;
        mStartSubmitQROnClickListener = null;

        // The result view gets its own destroy call before the reference is dropped.
        if (mQuoteRequestInput != null) {
            mQuoteRequestInput.clear();
            mQuoteRequestInput = null;
        }
        mHashMapKey = null;
        mViewToUpdate = null;
        mPropertyText = null;
        mPropertyApiValues = null;

        if (mQuoteRequestResult != null) {
            mQuoteRequestResult.destroy();
            mQuoteRequestResult = null;
        }

        if (mQuoteRequestForm != null) {
            mQuoteRequestForm.removeAllViews();
            mQuoteRequestForm = null;
        }

        // The superclass call comes after the cleanup, and a garbage collection request is then
        // queued on a background thread.
        super.onDestroy();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Runtime.getRuntime().gc();
                return null;
            }
        }.execute();
    }

    // region ACTIVITY/FRAGMENT EVENTS
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding; binding.includedForm gives the form views used by the
        // per-country setup methods.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.quoterequest__fragment, container, false);
        View rootView = binding.getRoot();

        // The form container must be known before displayQuoteRequestView runs a few lines below.
        mQuoteRequestForm = binding.includedForm.quoteRequest;

        // Creates mQuoteRequestInput and the default values; every setup call below depends on
        // that map existing.
        setupQuoteRequestFormView(rootView);

        // Created after the form so both exist before displayQuoteRequestView toggles between
        // them.
        mQuoteRequestResult = new QuoteRequestResult(rootView, getActivity());

        // A stored lead id other than -1 means a request already exists, so the result view is
        // shown instead of the form.
        if (JalvivexPreferences.getUserCurrentLeadID() == -1) {
            displayQuoteRequestView(true);
        } else {
            displayQuoteRequestView(false);
        }

        // Each per-country setup runs with the user's default country code, the same sequence
        // onCountrySelected runs for a newly chosen country.
        setupJalvivexGuaranteeDisclaimer(JalvivexPreferences.getUserDefaultCountryCode());
        setupApartmentFieldCaption(JalvivexPreferences.getUserDefaultCountryCode());
        setupAreaSizeUnit(JalvivexPreferences.getUserDefaultCountryCode());
        setupCurrencyUnit(JalvivexPreferences.getUserDefaultCountryCode());
        setupCountryCode(JalvivexPreferences.getUserDefaultCountryCode());
        setupStateSelection(JalvivexPreferences.getUserDefaultCountryCode());
        setupRenovationPriority(JalvivexPreferences.getUserDefaultCountryCode());
        setupKeyCollectionPeriod(JalvivexPreferences.getUserDefaultCountryCode());
        setupNewsletterSelection();

        // For signed-in users, email and name are prefilled on screen and in the map, so those two
        // checks in validateInputs pass without typing.
        if (!getGuestMode().isGuest()) {
            binding.includedForm.emailInput.setText(JalvivexPreferences.getUserEmail());
            mQuoteRequestInput.put(emailKey, JalvivexPreferences.getUserEmail());

            binding.includedForm.nameInput.setText(JalvivexPreferences.getUserName());
            mQuoteRequestInput.put(nameKey, JalvivexPreferences.getUserName());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only retrieve lead companies if the user is not a guest
        if (!getGuestMode().isGuest()) {
            // Guests have no lead to fetch, so the request is skipped for them.
            retrieveLatestQuoteRequest();
        }
    }
    // endregion

    // region EDITABLE INPUT LISTENER
    @Override
    public void sendString(String inputText) {
        // Writes the text under the key set by the dialog that was opened last; the key and view
        // must both still point at that dialog's field.
        mQuoteRequestInput.put(mHashMapKey, inputText);

        // The budget view shows the comma-formatted value while the map keeps the raw digits;
        // other views show the text as typed and record which field was touched.
        if (mViewToUpdate.getId() == R.id.renovationBudgetInput) {
            mViewToUpdate.setText(formatStringForBudget(inputText));
            updatedFields.add(QuoteRequestField.RENOVATION_BUDGET);
        } else {
            mViewToUpdate.setText(inputText);

            if (mViewToUpdate.getId() == R.id.furtherInfoText) {
                updatedFields.add(QuoteRequestField.FURTHER_INFO);
            } else if (mViewToUpdate.getId() == R.id.areaSizeInput) {
                updatedFields.add(QuoteRequestField.AREA_SIZE);
            } else if (mViewToUpdate.getId() == R.id.emailInput) {
                updatedFields.add(QuoteRequestField.EMAIL);
            } else if (mViewToUpdate.getId() == R.id.contactNumberInput) {
                updatedFields.add(QuoteRequestField.CONTACT_NUMBER);
            } else if (mViewToUpdate.getId() == R.id.nameInput) {
                updatedFields.add(QuoteRequestField.NAME);
            }
        }
        // Every accepted value turns the field text to the highlight color, marking it as
        // answered.
        mViewToUpdate.setTextColor(getResources().getColor(R.color.jalvivex_green));
    }

    /**
     * Called by the dialog helper for an empty entry; the map and view are left as they were.
     */
    @Override
    public void emptyString() {
        // Do nothing
    }
    // endregion

    // region ANALYTICS
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on each visibility change of the page; becoming visible with views ready refreshes
        // the latest lead for signed-in users.
        super.setUserVisibleHint(isVisibleToUser);
        // Any other case, including becoming hidden, checks for a bounce, so leaving the page
        // after touching enough fields reports it.
        if (isVisibleToUser &&
                mQuoteRequestForm != null &&
                mQuoteRequestResult != null) {

            if (!getGuestMode().isGuest()) {
                retrieveLatestQuoteRequest();
            }
        } else {
            logRFQBounceIfAny();
        }
        // The landing event fires on every visible transition, independent of the branch above.
        if (isVisibleToUser) {
            FirebaseEvents.rfqLandingPage();
        }

        // Tooltip handling needs the views, so it waits until binding has been created.
        if(binding != null) {
            showTooltip(mIsVisible);
        }
    }
    // endregion

    // region CALLBACK TO SETUP LATEST QUOTE REQUEST
    private class GetLeadWithCompaniesResponseListener implements Response.Listener<Lead> {
        /**
         * Handles the latest lead from the network: fills the result view with its assigned
         * companies and switches to the result view when the lead is new to this device.
         */
        @Override
        public void onResponse(Lead data) {
            // Ignores responses after the fragment is detached or destroyed, and responses with no
            // lead, where the uid is -1.
            if (isRemoving() || !isAdded() ||
                    mQuoteRequestResult == null ||
                    data == null ||
                    data.getUID() == -1) return;


            mQuoteRequestResult.populateLeadCompanies(data.getAssignedTo());

            // Only update QuoteRequestForm if the leads are different
            int existingLeadUID = JalvivexPreferences.getUserCurrentLeadID();

            int newLeadUID = data.getUID();

            // The result view is forced only when no lead was stored or the stored id differs; an
            // unchanged lead leaves the screen as the user left it, for example on the form.
            if (existingLeadUID == -1 || (existingLeadUID != newLeadUID)) {
                JalvivexPreferences.setCurrentLeadID(newLeadUID);

                displayQuoteRequestView(false);
            }
            // Reached only with a valid lead, which is one of the conditions showTooltip checks as
            // well.
            showTooltip(true);
        }
    }

    private void retrieveLatestQuoteRequest() {
        // Errors are received and ignored, so a failed fetch leaves the current view and stored
        // lead id unchanged.
        CannonManagerGet.getInstance().getLeadWithCompanies(getActivity(),
                new GetLeadWithCompaniesResponseListener(), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    private void logRFQBounceIfAny() {
        // Reports a bounce when at least BOUNCE_THRESHOLD distinct fields were edited; for example
        // setting area size and style gives size 2 and sends the event, then the set is emptied.
        if (updatedFields.size() >= BOUNCE_THRESHOLD) {
            IntercomEvents.rfqBounced();

            // Clearing means a later bounce needs two newly edited fields before it is reported
            // again.
            updatedFields.clear();
        }
    }

    /**
     * Creates the fragment with no arguments; all state is built in onCreateView.
     */
    public static QuoteRequestFragment newInstance() {
        return new QuoteRequestFragment();
    }
    // endregion

    private void setupSingleLineDialog(String hashMapKey,
                                       int fieldIndex,
                                       TextView viewToUpdate) {
        // Dialogs need an attached activity, so nothing is stored or shown without one.
        if (getActivity() == null) {
            return;
        }

        // Stores the target before showing the dialog, because sendString reads these fields when
        // the user confirms.
        mViewToUpdate = viewToUpdate;
        mHashMapKey = hashMapKey;

        String currentInput = viewToUpdate.getText() != null
                ? viewToUpdate.getText().toString() : "";

        // Opens a one-line text dialog titled from mRecommendationFields and prefilled with the
        // view's current text.
        DialogUtil.showTextInputDialog(getActivity(), mRecommendationFields[fieldIndex],
                currentInput, getString(R.string.MSG_GENERAL_OK),
                getString(R.string.MSG_GENERAL_CANCEL), null,
                DialogUtil.sNegativeOnClickListener, QuoteRequestFragment.this,
                32, 1, -1);
    }

    private void setupMultiLineDialog(String hashMapKey,
                                      int fieldIndex,
                                      TextView viewToUpdate) {
        if (getActivity() == null) {
            return;
        }

        // Same target handling as the single-line dialog; the text is prefilled so editing keeps
        // earlier details.
        mViewToUpdate = viewToUpdate;
        mHashMapKey = hashMapKey;

        String currentInput = viewToUpdate.getText() != null
                ? viewToUpdate.getText().toString() : "";

        // Uses the multi-line dialog with an empty hint string and the same listener, so its
        // result also arrives in sendString.
        DialogUtil.showMultiLineInputDialog(getActivity(), mRecommendationFields[fieldIndex],
                currentInput, "", getString(R.string.MSG_GENERAL_OK),
                getString(R.string.MSG_GENERAL_CANCEL), null,
                DialogUtil.sNegativeOnClickListener, QuoteRequestFragment.this);
    }

    private void setupIntegerDialog(String hashMapKey,
                                    int fieldIndex,
                                    TextView viewToUpdate) {
        if (getActivity() == null) {
            return;
        }

        // Sets the key and view before the dialog opens, as sendString needs them on confirm.
        mHashMapKey = hashMapKey;
        mViewToUpdate = viewToUpdate;

        // Only the area size title goes through Html.fromHtml and is turned back into plain text,
        // so any markup in that title does not show in the dialog.
        String field = viewToUpdate.getId() == R.id.areaSizeInput ?
                Html.fromHtml(mRecommendationFields[fieldIndex]).toString() :
                mRecommendationFields[fieldIndex];

        String reformattedInputData = "";

        // Prefills the dialog with the shown text converted back to digits: hyphens are removed
        // for area size and commas for the budget, so 1,234,567 becomes 1234567.
        if (viewToUpdate.getText() != null) {
            reformattedInputData = viewToUpdate.getText().toString();

            if (viewToUpdate.getId() == R.id.areaSizeInput) {
                reformattedInputData = reformattedInputData.replace("-", "");
            } else if (viewToUpdate.getId() == R.id.renovationBudgetInput) {
                reformattedInputData = reformattedInputData.replace(",", "");
            }
        }

        // Show the dialog using the input of the view
        String message = field;

        // An integer input dialog is shown; the confirmed value comes back through sendString.
        DialogUtil.showIntegerInputDialog(getActivity(),
                message, reformattedInputData, getString(R.string.MSG_GENERAL_OK),
                getString(R.string.MSG_GENERAL_CANCEL), null,
                DialogUtil.sNegativeOnClickListener, QuoteRequestFragment.this);
    }

    /**
     * Shows a list of labels and, on tap, stores the API value at the same position, shows the
     * label in the highlight color, records the field as touched and closes the dialog.
     */
    private void setupListDialog(final String hashMapKey, final String[] listItemFields,
                                 final String[] listItemValueAPI, int fieldIndex,
                                 final TextView viewToUpdate, final QuoteRequestField requestField) {
        if (getActivity() == null) {
            return;
        }

        // Unlike the text dialogs, the key and view are captured by the click listener instead of
        // the shared fields, so sendString state is not involved.
        DialogUtil.showListDialog(getActivity(), mRecommendationFields[fieldIndex],
                listItemFields, new DialogUtil.AdapterViewItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog alertDialog) {
                        mQuoteRequestInput.put(hashMapKey, listItemValueAPI[position]);

                        viewToUpdate.setText(listItemFields[position]);
                        viewToUpdate.setTextColor(getResources().getColor(R.color.jalvivex_green));
                        updatedFields.add(requestField);

                        alertDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Works like setupListDialog, then changes the acknowledgement text by the answer and unchecks
     * the box, which disables submission until the user accepts the matching text.
     */
    private void setupLoanRequiredDialog(final String hashMapKey, final String[] listItemFields,
                                 final String[] listItemValueAPI, int fieldIndex,
                                 final TextView viewToUpdate, final QuoteRequestField requestField) {
        if (getActivity() == null) {
            return;
        }

        DialogUtil.showListDialog(getActivity(), mRecommendationFields[fieldIndex],
                listItemFields, new DialogUtil.AdapterViewItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog alertDialog) {
                        // The answer is compared with the text true ignoring case; any other
                        // stored value selects the general acknowledgement text.
                        String answer = listItemValueAPI[position];
                        mQuoteRequestInput.put(hashMapKey, answer);

                        viewToUpdate.setText(listItemFields[position]);
                        viewToUpdate.setTextColor(getResources().getColor(R.color.jalvivex_green));
                        updatedFields.add(requestField);

                        alertDialog.dismiss();

                        // Update checkbox text
                        if (answer.equalsIgnoreCase("true")) {
                            binding.includedForm.checkboxPDPA.setText(R.string.MSG_RFQ_PDPA_ACKNOWLEDGEMENT_LOAN_REQUIRED);
                        } else {
                            binding.includedForm.checkboxPDPA.setText(R.string.MSG_RFQ_PDPA_ACKNOWLEDGEMENT);
                        }
                        // Reset checkbox
                        binding.includedForm.checkboxPDPA.setChecked(false);
                    }
                }
        );
    }

    /**
     * Works like setupListDialog, but compares the new API value with the stored one and only
     * updates key collection when the status actually changed.
     */
    private void setupPropertyStatusDialog(final String hashMapKey,
                                           final String[] listItemFields,
                                           final String[] listItemValueAPI,
                                           int fieldIndex,
                                           final TextView viewToUpdate,
                                           final QuoteRequestField requestField) {
        if (getActivity() == null) {
            return;
        }

        DialogUtil.showListDialog(getActivity(), mRecommendationFields[fieldIndex],
                listItemFields, new DialogUtil.AdapterViewItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog alertDialog) {
                        // The stored value is read before it is overwritten; it is null on the
                        // first choice, which always counts as a change.
                        String existingAPIValue = mQuoteRequestInput.get(hashMapKey);
                        boolean valueUnchanged = listItemValueAPI[position].equals(existingAPIValue);

                        mQuoteRequestInput.put(hashMapKey, listItemValueAPI[position]);
                        viewToUpdate.setText(listItemFields[position]);
                        viewToUpdate.setTextColor(getResources().getColor(R.color.jalvivex_green));
                        updatedFields.add(requestField);

                        alertDialog.dismiss();

                        // Picking the same status again skips the key collection update, so a
                        // manual key collection choice is not replaced.
                        if (!valueUnchanged) {
                            onPropertyStatusSelected();
                        }
                    }
                }
        );
    }

    /**
     * Hook for a changed property status; it only refreshes the key collection choice.
     */
    public void onPropertyStatusSelected() {
        // Update the key collection period
        updateKeyCollectionSelection();
    }

    /**
     * A list dialog for country that calls onCountrySelected only when the chosen code differs
     * from the stored one, since the rebuild clears dependent answers.
     */
    private void setupCountryDialog(final String hashMapKey,
                                    final String[] listItemFields,
                                    final String[] listItemValueAPI,
                                    int fieldIndex,
                                    final TextView viewToUpdate) {
        if (getActivity() == null) {
            return;
        }

        // This overload of showListDialog takes extra arguments, a null before the labels and
        // false, true, null after the listener, used only for the country list here.
        DialogUtil.showListDialog(getActivity(), mRecommendationFields[fieldIndex],
                null, listItemFields, new DialogUtil.AdapterViewItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog alertDialog) {
                        // For example, if the map holds SG and SG is tapped again, valueUnchanged
                        // is true and nothing is rebuilt.
                        String previousValue = mQuoteRequestInput.get(hashMapKey);
                        boolean valueUnchanged = listItemValueAPI[position].equals(previousValue);

                        mQuoteRequestInput.put(hashMapKey, listItemValueAPI[position]);

                        viewToUpdate.setText(listItemFields[position]);
                        viewToUpdate.setTextColor(getResources().getColor(R.color.jalvivex_green));
                        updatedFields.add(QuoteRequestField.COUNTRY);

                        alertDialog.dismiss();

                        if (!valueUnchanged) {
                            onCountrySelected();
                        }
                    }
                }, false, true, null
        );
    }

    /**
     * Reruns every per-country setup with the stored country code, in the same order as
     * onCreateView; this resets key collection, and for MY or other countries shows or clears
     * state and priority.
     */
    public void onCountrySelected() {
        // Reads the country from the map, so it must be called after the new code has been stored.
        final String country = mQuoteRequestInput.get(countryKey);
        setupJalvivexGuaranteeDisclaimer(country);
        setupApartmentFieldCaption(country);
        setupAreaSizeUnit(country);
        setupCurrencyUnit(country);
        setupCountryCode(country);
        setupStateSelection(country);
        setupRenovationPriority(country);
        setupKeyCollectionPeriod(country);
        setupNewsletterSelection();
    }

    /**
     * Prefills key collection when the property status is the existing-property value and the
     * country's option list contains the key-collected value; otherwise it leaves the field alone.
     */
    public void updateKeyCollectionSelection() {
        final String country = mQuoteRequestInput.get(countryKey);
        final String propertyStatus = mQuoteRequestInput.get(propertyStatusKey);

        // With no status chosen yet there is nothing to derive.
        if (propertyStatus != null) {
            // Update pre-populated selection based on property status input
            final List<String> keyCollectionValuesFromAPIList =
                    Arrays.asList(keyCollectionValuesFromAPI(country));
            // indexOf gives -1 when this country's list lacks the key-collected value, and that
            // case skips the prefill below.
            final int keyCollectedIndex =
                    keyCollectionValuesFromAPIList.indexOf(getResources().getString(R.string.quote_request_key_collected_api_value));

            // Property is existing, update key collection period selection
            if (propertyStatus.equals(getResources().getString(
                    R.string.quote_request_property_status_existing_api_value)) &&
                    keyCollectedIndex > -1) {

                // Uses the same index in the label and API arrays; for example, if the
                // key-collected value is at position 3, both the stored value and the shown label
                // come from position 3.
                mQuoteRequestInput.put(keyCollectionKey, keyCollectionValuesFromAPI(country)[keyCollectedIndex]);
                binding.includedForm.keyCollectionPeriodInput.setText(keyCollectionFields(country)[keyCollectedIndex]);
                binding.includedForm.keyCollectionPeriodInput.setTextColor(getResources().getColor(R.color.jalvivex_green));
                updatedFields.add(QuoteRequestField.KEY_COLLECTION_PERIOD);
            }
        }
    }

    /**
     * Handles both answers the country code search can give under one request code: a full contact
     * number with its own result code, or a dialing code with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The country code search; a contact-number result carries a full contact number
        if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_CONTACT_NUMBER &&
                resultCode == JalvivexPreferences.INTENT_RESULT_CODE_CONTACT_NUMBER &&
                data != null) {
            // A full number with no extra string is dropped, leaving the current number unchanged.
            String phone = data.getStringExtra("intent_full_contact_number");
            if (phone == null) {
                return;
            }
            // Points the shared sendString target at the contact number field so the number is
            // stored and shown as if typed in the integer dialog.
            mHashMapKey = contactNumOnlyKey;
            mViewToUpdate = mContactNumberView;
            sendString(phone);
            updatedFields.add(QuoteRequestField.CONTACT_NUMBER);

        } else if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_CONTACT_NUMBER &&
                resultCode == Activity.RESULT_OK &&
                data != null) {
            // Both extras are passed on as given; updateCountryCodeField stores the dialing code
            // and keeps the country code for phone validation.
            String phoneCode = data.getStringExtra("country_code");
            String isoCode = data.getStringExtra("country_iso_code");
            this.updateCountryCodeField(phoneCode, isoCode, binding.includedForm.contactCountryInput);
            updatedFields.add(QuoteRequestField.CONTACT_NUMBER);
        }
    }

    /**
     * Stores the dialing code in the map and the country code in mCountryCodeChosen, then shows
     * the dialing code in the target view in the highlight color.
     */
    public void updateCountryCodeField(String phoneCode, String isoCode, TextView targetTextView) {
        mQuoteRequestInput.put(contactCountryKey, phoneCode);
        mCountryCodeChosen = isoCode;
        targetTextView.setText(phoneCode);
        targetTextView.setTextColor(getResources().getColor(R.color.jalvivex_green));
    }

    /**
     * Shows or removes the tutorial tooltip over the main activity's tab at index 3, only for
     * signed-in users with a stored lead, default country SG, and no earlier dismissal.
     */
    private void showTooltip(boolean show) {
        // A lead id other than -1 means a request exists; without one the tooltip is not shown.
        final boolean isFromRejo = JalvivexPreferences.getUserCurrentLeadID() != -1;

        final boolean shouldShowPopupWithoutRfq = JalvivexPreferences.hasSeenRejoRfqPromptTutorial();
        // The SG check uses equals, so it is case-sensitive, unlike the other country comparisons
        // in this class.
        if (shouldShowPopupWithoutRfq || getGuestMode().isGuest() || !isFromRejo || !JalvivexPreferences.getUserDefaultCountryCode()
                .equals("SG")) {
            return;
        }
        // The cast assumes the hosting activity is MainActivity; another host would throw a
        // ClassCastException here.
        final View tabView = ((MainActivity) getActivity()).getTabView(3);

        if (show) {
            // Tooltip not created yet or not showing
            if (null == mTooltip || !mTooltip.isShowing()) {
                // The tooltip is built once and reused; mTooltip stays null until built and is set
                // back to null whenever it is dismissed.
                if (null == mTooltip) {
                    TooltipBuilder tooltipBuilder = JalvivexTooltip.create(getActivity(), tabView,
                            R.string.MSG_JOURNAL_TUTORIAL_RFQ_TITLE,
                            R.string.MSG_JOURNAL_TUTORIAL_RFQ_DESC,
                            R.string.MSG_JOURNAL_TUTORIAL_OK_GOT_IT, null, R.drawable.rejo__get_started_tooltip,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismissing marks the tutorial as seen, so the preference
                                    // check at the top stops every later showing.
                                    mTooltip.dismiss();
                                    mTooltip = null;
                                    JalvivexPreferences.setRejoRfqPromptTutorialSeen();
                                }
                            });

                    // Builder settings are applied before build: it is placed above the tab,
                    // modal, with no margin or arrow, and highlight shape 1.
                    tooltipBuilder.gravity = Gravity.TOP;
                    tooltipBuilder.modal = true;
                    tooltipBuilder.margin = 0;
                    tooltipBuilder.highlightShape = 1;
                    tooltipBuilder.showArrow = false;

                    mTooltip = tooltipBuilder.build();
                }

                // A built tooltip is only shown while the page is visible; otherwise it waits for
                // a later call.
                if (mIsVisible) {
                    mTooltip.show();
                }

            }
        } else if (null != mTooltip) {
            // Hiding drops the instance, so the next show builds a new tooltip.
            mTooltip.dismiss();
            mTooltip = null;
        }
    }

    /**
     * Returns the fixed class string held in CLASS.
     */
    @Override public String getClassName() {
        return CLASS;
    }

    /**
     * Returns TAG as the screen name.
     */
    @Override public String getScreenName() {
        return TAG;
    }
}
