/*
 * Concrete binding for the photo chooser layout; it has no variables, so binding only clears a
 * pending flag. mapBindings walks the root and fills six slots: sViewsWithIds places views into
 * slots 1 to 5 by id, and slot 0 is read as the root LinearLayout. The private constructor casts
 * each slot to its field type. mDirtyFlags is changed only inside synchronized blocks, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class RejoActivityPhotoChooserBindingImpl extends RejoActivityPhotoChooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots do not follow the constructor's argument order. btnReplace is slot 5 yet the
        // second view argument, so the constructor reads bindings[5] for it.
        sViewsWithIds.put(R.id.actionbarBackButton, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btnSelect, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.btnReplace, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RejoActivityPhotoChooserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root at slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RejoActivityPhotoChooserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point the field initializer has set every bit. This lowers mDirtyFlags to 1 and
        // requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable is kept for any id; true is returned regardless.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the pass, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
