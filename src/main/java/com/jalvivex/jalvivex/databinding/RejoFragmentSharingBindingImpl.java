/*
 * Concrete binding for the sharing layout. It walks the inflated tree once, collects fourteen
 * id-bearing views plus the root FrameLayout into an array, and passes them to the parent's fields
 * in the parent's parameter order. There are no variables or observed fields, so the only state is
 * a dirty-flag word. The constructor sets that word and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class RejoFragmentSharingBindingImpl extends RejoFragmentSharingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order the ids are registered here, 1 through 14, and slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.renoSpecsContainer, 2);
        sViewsWithIds.put(R.id.btnEditRenoSpecs, 3);
        sViewsWithIds.put(R.id.renoSpecsWidget, 4);
        sViewsWithIds.put(R.id.renoSpecsFirstTimeContainer, 5);
        sViewsWithIds.put(R.id.renoSpecsFirstTimeWidget, 6);
        sViewsWithIds.put(R.id.btnEditFirstTime, 7);
        sViewsWithIds.put(R.id.sharingContainer, 8);
        sViewsWithIds.put(R.id.section_sharing, 9);
        sViewsWithIds.put(R.id.txtSharingDescription, 10);
        sViewsWithIds.put(R.id.btnShare, 11);
        sViewsWithIds.put(R.id.txtShareUrl, 12);
        sViewsWithIds.put(R.id.btnCopyClipboard, 13);
        sViewsWithIds.put(R.id.emptyOverlay, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RejoFragmentSharingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RejoFragmentSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameter order. For example,
        // btnCopyClipboard in slot 13 is the first argument and list in slot 1 is the sixth, so
        // editing the id map means re-checking every index below.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalvivex.jalvivex.app.renojournal.widgets.RenoSpecsWidget) bindings[6]
            , (com.jalvivex.jalvivex.app.renojournal.widgets.RenoSpecsWidget) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the matched tag, then setRootTag stores this binding on the root so that later
        // lookups return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and invalidateAll sets just that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id, since the binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, matching the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
