/*
 * Concrete binding for the country code search screen; it has no variables and only holds the
 * views. The constructor maps the views into a five-slot array, passes them to the parent fields,
 * tags the root and marks itself dirty. executeBindings just clears that mark.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class SearchCountryCodeActivityBindingImpl extends SearchCountryCodeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers need not follow constructor order: slot 4 (list) is passed before slot 3
        // (searchField). Slot 0 is the root, which is passed as searchHolder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.actionbarBackButton, 2);
        sViewsWithIds.put(R.id.searchField, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    public SearchCountryCodeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root at index 0 plus the four IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchCountryCodeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalvivex.jalvivex.ui.widget.EditTextWithClearView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Drops the root's lookup tag once mapping is done; setRootTag then ties root to this
        // binding.
        this.searchHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing bindings only resets the flags that
        // invalidateAll set, which ends any pending-binding state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
