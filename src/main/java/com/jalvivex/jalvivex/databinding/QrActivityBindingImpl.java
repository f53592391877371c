/*
 * Fills QrActivityBinding from an inflated qr__activity tree, keeps the root LinearLayout
 * privately, and tracks pending rebinds with a single dirty flag. Three slots are mapped: the root
 * at 0 and the two views from the id table at 1 and 2. The constructor casts them into place,
 * registers the binding on the root and calls invalidateAll, after which executeBindings just
 * clears the flag.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class QrActivityBindingImpl extends QrActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public QrActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QrActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes btnCancel before camera, so the slots are passed out of index order:
        // btnCancel comes from slot 2 and camera from slot 1, matching the id table.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (SurfaceView) bindings[1]
            );
        // The root lives only here because the parent declares no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
