/*
 * Wires the quote-request form layout into a data-binding object whose views are all static. A
 * static table gives each of 51 view ids a slot from 1 to 51, and the public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 52-slot array, with slot 0 holding the
 * root. The private constructor casts each slot to its widget type and passes them to the
 * superclass in that class's parameter order. There are no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings do no view work; only the dirty flag is kept, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class QuoterequestFormBindingImpl extends QuoterequestFormBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value put for each id is that view's slot in the bindings array. For example,
        // R.id.countryInput goes to slot 4, which the private constructor casts to TextView. Slots
        // must stay unique and below the 52 passed to mapBindings, and changing one here means
        // changing the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quoteRequestForm, 1);
        sViewsWithIds.put(R.id.txtGuaranteeHint, 2);
        sViewsWithIds.put(R.id.countryContainer, 3);
        sViewsWithIds.put(R.id.countryInput, 4);
        sViewsWithIds.put(R.id.stateContainer, 5);
        sViewsWithIds.put(R.id.stateInput, 6);
        sViewsWithIds.put(R.id.propertyStatusContainer, 7);
        sViewsWithIds.put(R.id.propertyStatusInput, 8);
        sViewsWithIds.put(R.id.areaSizeContainer, 9);
        sViewsWithIds.put(R.id.areaSizeTitle, 10);
        sViewsWithIds.put(R.id.areaSizeInput, 11);
        sViewsWithIds.put(R.id.keyCollectionPeriodContainer, 12);
        sViewsWithIds.put(R.id.keyCollectionPeriodInput, 13);
        sViewsWithIds.put(R.id.loanRequiredContainer, 14);
        sViewsWithIds.put(R.id.loanRequiredInput, 15);
        sViewsWithIds.put(R.id.apartmentText, 16);
        sViewsWithIds.put(R.id.condoText, 17);
        sViewsWithIds.put(R.id.landedText, 18);
        sViewsWithIds.put(R.id.commercialText, 19);
        sViewsWithIds.put(R.id.renovationPriorityTitle, 20);
        sViewsWithIds.put(R.id.renovationPriorityContainer, 21);
        sViewsWithIds.put(R.id.costEffectiveContainer, 22);
        sViewsWithIds.put(R.id.costEffectiveIcon, 23);
        sViewsWithIds.put(R.id.costEffectiveTitle, 24);
        sViewsWithIds.put(R.id.costEffectiveHintText, 25);
        sViewsWithIds.put(R.id.designCentricContainer, 26);
        sViewsWithIds.put(R.id.designCentricIcon, 27);
        sViewsWithIds.put(R.id.designCentricTitle, 28);
        sViewsWithIds.put(R.id.designCentricHintText, 29);
        sViewsWithIds.put(R.id.renovationBudgetContainer, 30);
        sViewsWithIds.put(R.id.budgetCurrencyText, 31);
        sViewsWithIds.put(R.id.renovationBudgetInput, 32);
        sViewsWithIds.put(R.id.textView, 33);
        sViewsWithIds.put(R.id.styleContainer, 34);
        sViewsWithIds.put(R.id.styleInput, 35);
        sViewsWithIds.put(R.id.contactNumberContainer, 36);
        sViewsWithIds.put(R.id.contactCountryInput, 37);
        sViewsWithIds.put(R.id.contactNumberInput, 38);
        sViewsWithIds.put(R.id.nameContainer, 39);
        sViewsWithIds.put(R.id.nameInput, 40);
        sViewsWithIds.put(R.id.emailContainer, 41);
        sViewsWithIds.put(R.id.emailInput, 42);
        sViewsWithIds.put(R.id.furtherInfoText, 43);
        sViewsWithIds.put(R.id.containerCheckboxes, 44);
        sViewsWithIds.put(R.id.containerPDPA, 45);
        sViewsWithIds.put(R.id.checkboxPDPA, 46);
        sViewsWithIds.put(R.id.containerNewsletter, 47);
        sViewsWithIds.put(R.id.checkboxNewsletter, 48);
        sViewsWithIds.put(R.id.submitButtonContainer, 49);
        sViewsWithIds.put(R.id.getQuoteRequestButton, 50);
        sViewsWithIds.put(R.id.getQuoteRequestButtonOverlay, 51);
    }

    public QuoterequestFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 52 is one slot for each id in the table plus slot 0 for the root view; a smaller count
        // would leave the higher slots out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private QuoterequestFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must match the widget type the layout has at that slot, or a ClassCastException is
        // thrown here. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.CheckBox) bindings[48]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.Button) bindings[50]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag left on the quoteRequest view from mapping; setRootTag then records this
        // binding on the root view.
        this.quoteRequest.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings next runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. It replaces the all-ones starting value of
                // mDirtyFlags, and any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // under, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for any id; the class holds no variable fields to
     * store a value in.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, because there are no expressions to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
