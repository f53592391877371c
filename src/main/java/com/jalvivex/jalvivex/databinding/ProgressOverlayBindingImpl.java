/*
 * Fills ProgressOverlayBinding from an inflated progress_overlay view tree and tracks pending
 * rebinds with one dirty flag. The static id table sends the progressStatus view to slot 1, while
 * the root FrameLayout takes slot 0, so mapBindings is asked for two slots. The constructor casts
 * those slots into the parent's fields, registers the binding on the root and calls invalidateAll.
 * executeBindings then only clears the flag, since nothing is bound to these views.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class ProgressOverlayBindingImpl extends ProgressOverlayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the mapBindings array, so a view with that id
        // lands in that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressStatus, 1);
    }

    public ProgressOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root at index 0 plus the highest id-table slot, 1; a smaller
        // count would leave no room for slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.progressLoadingLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
