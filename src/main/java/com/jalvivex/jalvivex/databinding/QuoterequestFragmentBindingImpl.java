/*
 * Concrete binding for the quote-request fragment: a root FrameLayout holding two included
 * layouts, the form and the guest-mode overlay, each with its own data binding, plus a result
 * section bound through a plain view binding. The include table puts the two includes in slots 2
 * and 3 of a 4-slot array; slot 0 is the root and slot 1 the result view. Invalidation, pending
 * checks, the lifecycle owner and executeBindings are all passed down to both includes. Changes
 * they report set bits 0x1 and 0x2 in mDirtyFlags, and 0x4 stands for the whole binding.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvivex.jalvivex.R;

public class QuoterequestFragmentBindingImpl extends QuoterequestFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the root, the result view and the two includes; setIncludes(0, ...)
        // says both includes sit directly under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"quoterequest__form", "guestmode__locked_section_popup"}
            , new int[] {2, 3}
            , new int[] {R.layout.quoterequest__form,
                R.layout.guestmode__locked_section_popup});
        // No views are looked up by id, so slots are filled only from the include table and tagged
        // views.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final com.jalvivex.jalvivex.databinding.QuoterequestResultBinding mboundView01;

    public QuoterequestFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuoterequestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the form local field id 0 and the overlay id 1, which are
        // the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.jalvivex.jalvivex.databinding.QuoterequestFormBinding) bindings[2]
            , (com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBinding) bindings[3]
            );
        // Makes this binding the container of each include, so a rebind requested by an include is
        // routed through this binding.
        setContainedBinding(this.includedForm);
        setContainedBinding(this.includedOverlay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 may be null when the layout has no such view, and then this field stays null.
        // When the view is present, QuoterequestResultBinding.bind throws if any of its required
        // children are missing.
        this.mboundView01 = (bindings[1] != null) ? com.jalvivex.jalvivex.databinding.QuoterequestResultBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two include bits. Invalidating the children as well
                // means one executeBindings pass refreshes all three.
                mDirtyFlags = 0x4L;
        }
        includedForm.invalidateAll();
        includedOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (includedForm.hasPendingBindings()) {
            return true;
        }
        if (includedOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding, so any lifecycle-aware observing they
        // do follows that owner.
        includedForm.setLifecycleOwner(lifecycleOwner);
        includedOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A fieldId of 0 from either include sets that include's bit; any other field id
                // is ignored and reported as no change.
                return onChangeIncludedForm((com.jalvivex.jalvivex.databinding.QuoterequestFormBinding) object, fieldId);
            case 1 :
                return onChangeIncludedOverlay((com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedForm(QuoterequestFormBinding includedForm, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIncludedOverlay(GuestmodeLockedSectionPopupBinding includedOverlay, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then each include runs its own pending bindings through
        // executeBindingsOn.
        executeBindingsOn(includedForm);
        executeBindingsOn(includedOverlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
