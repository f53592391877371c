/*
 * Concrete binding for the reno specs widget layout, whose root is a LinearLayout. A single pass
 * over the tree fills a thirteen-slot array, and the constructor hands those views to the parent
 * in the parent's parameter order. There are no variables or observed fields, so the only state is
 * a dirty-flag word. The constructor sets that word and schedules a rebind, and executeBindings
 * just clears it.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class RejoRenoSpecsWidgetBindingImpl extends RejoRenoSpecsWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are registered group by group, each container followed by its own views, giving
        // slots 1 to 12. Slot 10, containerCountry, has no field view after it.
        sViewsWithIds.put(R.id.containerPropertyType, 1);
        sViewsWithIds.put(R.id.txtFieldPropertyType, 2);
        sViewsWithIds.put(R.id.containerPropertyStatus, 3);
        sViewsWithIds.put(R.id.txtFieldPropertyStatus, 4);
        sViewsWithIds.put(R.id.containerAreaSize, 5);
        sViewsWithIds.put(R.id.txtLabelAreaSize, 6);
        sViewsWithIds.put(R.id.txtFieldAreaSize, 7);
        sViewsWithIds.put(R.id.containerBudget, 8);
        sViewsWithIds.put(R.id.txtFieldBudget, 9);
        sViewsWithIds.put(R.id.containerCountry, 10);
        sViewsWithIds.put(R.id.containerCompletionDate, 11);
        sViewsWithIds.put(R.id.txtFieldCompletionDate, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RejoRenoSpecsWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root LinearLayout in slot 0 plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RejoRenoSpecsWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into alphabetical parameter order. For example, containerAreaSize
        // from slot 5 is the first argument and containerPropertyType from slot 1 is the sixth, so
        // every index must be rechecked whenever the id map changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the matched tag, then setRootTag records this binding on the root so that later
        // lookups reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it and requesting a rebind marks the whole binding
                // stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, which matches the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing only resets the flags to clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
