/*
 * Maps the board list item's view tree into seven slots, the root plus six views with ids, and
 * passes the typed views to the parent. There are no included layouts and no observed fields, so
 * the dirty mask has a single bit that invalidateAll sets and executeBindings only clears. Nothing
 * in the layout is bound to data, so a rebind leaves the views unchanged.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.gridlayout.widget.GridLayout;

import com.jalvivex.jalvivex.R;

public class SharedboardsBoardlistItemBindingImpl extends SharedboardsBoardlistItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include containers exist, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.rightArrow, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.gridImages, 4);
        sViewsWithIds.put(R.id.boxEmptyBoard, 5);
        sViewsWithIds.put(R.id.uploadPhotoButton, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SharedboardsBoardlistItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 7 covers slot 0 (the root) plus ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SharedboardsBoardlistItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The local field count is 0 because nothing is observed; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (GridLayout) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, stands for a full invalidation. It also replaces the
                // constructor-time all-ones value.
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
        // No value is stored; every variable id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the whole pass; hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
