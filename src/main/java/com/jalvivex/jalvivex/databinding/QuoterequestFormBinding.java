/*
 * Declares typed handles for the views of the quoterequest__form layout and the static factories
 * that inflate or bind that layout. The fields are public and final and are set once by the
 * constructor, so callers reach each view through the binding instead of looking it up by id.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.quoterequest__form,
 * and every bind overload ends in ViewDataBinding.bind with the same id and then casts to this
 * type. Overloads that take no component pass null for it.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class QuoterequestFormBinding extends ViewDataBinding {

    /**
     * Fields are listed in alphabetical order, and the constructor takes its view parameters in
     * exactly the same order.
     */
    public final TextView apartmentText;
    public final FrameLayout areaSizeContainer;
    public final TextView areaSizeInput;
    public final TextView areaSizeTitle;
    public final TextView budgetCurrencyText;
    /**
     * checkboxNewsletter and checkboxPDPA are the only CheckBox fields, and each has a FrameLayout
     * of the matching name, containerNewsletter and containerPDPA.
     */
    public final CheckBox checkboxNewsletter;
    public final CheckBox checkboxPDPA;
    public final TextView commercialText;
    public final TextView condoText;
    public final TextView contactCountryInput;
    public final LinearLayout contactNumberContainer;
    public final TextView contactNumberInput;
    public final LinearLayout containerCheckboxes;
    public final FrameLayout containerNewsletter;
    public final FrameLayout containerPDPA;
    public final FrameLayout costEffectiveContainer;
    public final TextView costEffectiveHintText;
    public final ImageView costEffectiveIcon;
    public final TextView costEffectiveTitle;
    public final LinearLayout countryContainer;
    public final TextView countryInput;
    public final FrameLayout designCentricContainer;
    public final TextView designCentricHintText;
    public final ImageView designCentricIcon;
    public final TextView designCentricTitle;
    public final LinearLayout emailContainer;
    public final TextView emailInput;
    public final TextView furtherInfoText;
    /**
     * getQuoteRequestButton is a Button, while getQuoteRequestButtonOverlay, despite the shared
     * prefix, is a FrameLayout.
     */
    public final Button getQuoteRequestButton;
    public final FrameLayout getQuoteRequestButtonOverlay;
    public final FrameLayout keyCollectionPeriodContainer;
    public final TextView keyCollectionPeriodInput;
    public final TextView landedText;
    public final FrameLayout loanRequiredContainer;
    public final TextView loanRequiredInput;
    public final LinearLayout nameContainer;
    public final TextView nameInput;
    public final FrameLayout propertyStatusContainer;
    public final TextView propertyStatusInput;
    /**
     * quoteRequest is a ScrollView and quoteRequestForm a LinearLayout; since the names differ
     * only by a suffix, check the type before casting or reassigning layout parameters.
     */
    public final ScrollView quoteRequest;
    public final LinearLayout quoteRequestForm;
    public final LinearLayout renovationBudgetContainer;
    public final TextView renovationBudgetInput;
    public final LinearLayout renovationPriorityContainer;
    public final TextView renovationPriorityTitle;
    public final LinearLayout stateContainer;
    public final TextView stateInput;
    public final LinearLayout styleContainer;
    public final TextView styleInput;
    public final RelativeLayout submitButtonContainer;
    /**
     * textView carries only its widget type as a name, so its role comes from the layout rather
     * than from anything in this class.
     */
    public final TextView textView;
    public final TextView txtGuaranteeHint;

    /**
     * Most parameters share the type TextView or FrameLayout, so the compiler cannot catch two of
     * them swapped. A subclass must pass each view in the order declared here, or the fields will
     * point at the wrong views.
     */
    public QuoterequestFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apartmentText, FrameLayout areaSizeContainer, TextView areaSizeInput
        , TextView areaSizeTitle, TextView budgetCurrencyText, CheckBox checkboxNewsletter
        , CheckBox checkboxPDPA, TextView commercialText, TextView condoText
        , TextView contactCountryInput, LinearLayout contactNumberContainer
        , TextView contactNumberInput, LinearLayout containerCheckboxes
        , FrameLayout containerNewsletter, FrameLayout containerPDPA
        , FrameLayout costEffectiveContainer, TextView costEffectiveHintText
        , ImageView costEffectiveIcon, TextView costEffectiveTitle
        , LinearLayout countryContainer, TextView countryInput
        , FrameLayout designCentricContainer, TextView designCentricHintText
        , ImageView designCentricIcon, TextView designCentricTitle
        , LinearLayout emailContainer, TextView emailInput, TextView furtherInfoText
        , Button getQuoteRequestButton, FrameLayout getQuoteRequestButtonOverlay
        , FrameLayout keyCollectionPeriodContainer, TextView keyCollectionPeriodInput
        , TextView landedText, FrameLayout loanRequiredContainer
        , TextView loanRequiredInput, LinearLayout nameContainer, TextView nameInput
        , FrameLayout propertyStatusContainer, TextView propertyStatusInput
        , ScrollView quoteRequest, LinearLayout quoteRequestForm
        , LinearLayout renovationBudgetContainer, TextView renovationBudgetInput
        , LinearLayout renovationPriorityContainer, TextView renovationPriorityTitle
        , LinearLayout stateContainer, TextView stateInput, LinearLayout styleContainer
        , TextView styleInput, RelativeLayout submitButtonContainer, TextView textView
        , TextView txtGuaranteeHint) {
        // _localFieldCount sizes the base class's table of observed fields, and the subclass
        // chooses the value.
        super(_bindingComponent, _root, _localFieldCount);
        this.apartmentText = apartmentText;
        this.areaSizeContainer = areaSizeContainer;
        this.areaSizeInput = areaSizeInput;
        this.areaSizeTitle = areaSizeTitle;
        this.budgetCurrencyText = budgetCurrencyText;
        this.checkboxNewsletter = checkboxNewsletter;
        this.checkboxPDPA = checkboxPDPA;
        this.commercialText = commercialText;
        this.condoText = condoText;
        this.contactCountryInput = contactCountryInput;
        this.contactNumberContainer = contactNumberContainer;
        this.contactNumberInput = contactNumberInput;
        this.containerCheckboxes = containerCheckboxes;
        this.containerNewsletter = containerNewsletter;
        this.containerPDPA = containerPDPA;
        this.costEffectiveContainer = costEffectiveContainer;
        this.costEffectiveHintText = costEffectiveHintText;
        this.costEffectiveIcon = costEffectiveIcon;
        this.costEffectiveTitle = costEffectiveTitle;
        this.countryContainer = countryContainer;
        this.countryInput = countryInput;
        this.designCentricContainer = designCentricContainer;
        this.designCentricHintText = designCentricHintText;
        this.designCentricIcon = designCentricIcon;
        this.designCentricTitle = designCentricTitle;
        this.emailContainer = emailContainer;
        this.emailInput = emailInput;
        this.furtherInfoText = furtherInfoText;
        this.getQuoteRequestButton = getQuoteRequestButton;
        this.getQuoteRequestButtonOverlay = getQuoteRequestButtonOverlay;
        this.keyCollectionPeriodContainer = keyCollectionPeriodContainer;
        this.keyCollectionPeriodInput = keyCollectionPeriodInput;
        this.landedText = landedText;
        this.loanRequiredContainer = loanRequiredContainer;
        this.loanRequiredInput = loanRequiredInput;
        this.nameContainer = nameContainer;
        this.nameInput = nameInput;
        this.propertyStatusContainer = propertyStatusContainer;
        this.propertyStatusInput = propertyStatusInput;
        this.quoteRequest = quoteRequest;
        this.quoteRequestForm = quoteRequestForm;
        this.renovationBudgetContainer = renovationBudgetContainer;
        this.renovationBudgetInput = renovationBudgetInput;
        this.renovationPriorityContainer = renovationPriorityContainer;
        this.renovationPriorityTitle = renovationPriorityTitle;
        this.stateContainer = stateContainer;
        this.stateInput = stateInput;
        this.styleContainer = styleContainer;
        this.styleInput = styleInput;
        this.submitButtonContainer = submitButtonContainer;
        this.textView = textView;
        this.txtGuaranteeHint = txtGuaranteeHint;
    }

    /**
     * Leaves the component null and keeps the caller's parent and attach choice.
     */
    public static QuoterequestFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static QuoterequestFormBinding inflate(LayoutInflater inflater) {
        // null resolves to the two-argument overload taking an Object component, the only one of
        // that arity, so this inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    public static QuoterequestFormBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent given, the root's layout parameters from the XML are not applied against
        // a container, and the tree is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.quoterequest__form, null, false, component);
    }

    @Deprecated
    public static QuoterequestFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated tree is added to root, and the returned binding
        // still belongs to the quoterequest__form layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.quoterequest__form, root, attachToRoot, component);
    }

    public static QuoterequestFormBinding bind(View view) {
        // Binds an existing view with the component left null.
        return bind(view, null);
    }

    @Deprecated
    public static QuoterequestFormBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from quoterequest__form, the layout id given
        // here.
        return (QuoterequestFormBinding)ViewDataBinding.bind(component, view, R.layout.quoterequest__form);
    }
}
