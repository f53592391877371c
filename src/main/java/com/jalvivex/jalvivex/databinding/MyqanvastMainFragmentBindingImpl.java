/*
 * Concrete binding for myqanvast__main_fragment. Static tables tell mapBindings where each view
 * lands in a seven-slot array: slot 0 is the root FrameLayout, slot 1 the included popup's
 * binding, and slots 2 to 6 the views found by id. The private constructor casts those slots into
 * the parent's fields and registers the include as contained. The layout has no variables, so a
 * rebind only clears the dirty bits and forwards to the included binding. mDirtyFlags records
 * pending work and is read and written only while holding the lock on this.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class MyqanvastMainFragmentBindingImpl extends MyqanvastMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven matches the slot count passed to mapBindings; the include is declared inside slot
        // 0, the root, and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"guestmode__locked_section_popup"}, new int[]{1}, new int[]{com.jalvivex.jalvivex.R.layout.guestmode__locked_section_popup});
        // Each id maps to the slot its view is stored in, for views found by id rather than by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.actionbarBackButton, 2);
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.actionbarTitle, 3);
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.actionbarButton, 4);
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.tabLayout, 5);
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MyqanvastMainFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyqanvastMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, because the included overlay is local field id 0, the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Registering the include makes this binding its container, so the include's rebind
        // requests go through this one.
        setContainedBinding(this.includedOverlay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag only marked it for mapping; setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-invalidate bit 0x2 replaces any pending include
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both are redrawn in the same pass.
        includedOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value; only then is the
            // include asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked or stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        includedOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included overlay, is handled; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedOverlay((com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedOverlay(com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBinding IncludedOverlay, int fieldId) {
        // Field id 0 marks the include dirty with bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change that arrives during
            // the pass sets fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        // No view here has an expression, so the only work is rebinding the include.
        executeBindingsOn(includedOverlay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedOverlay
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
