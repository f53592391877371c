/*
 * Concrete binding for rejo__company_item. The public constructor calls
 * ViewDataBinding.mapBindings to fill a 10-slot array keyed by sViewsWithIds. The private
 * constructor casts slots 1 to 9 into the base-class view fields and keeps slot 0 as the root
 * FrameLayout. The layout has no variables or observable fields, so the only state is mDirtyFlags.
 * invalidateAll sets it and schedules executeBindings, which clears it; every access holds this
 * instance's lock.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class RejoCompanyItemBindingImpl extends RejoCompanyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must line up with the casts in the private constructor; for example,
     * R.id.divider maps to slot 9, which becomes the first constructor argument, divider, as a
     * plain View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otherWareContainer, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.iconSupertrust, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.professionalType, 5);
        sViewsWithIds.put(R.id.professionalRating, 6);
        sViewsWithIds.put(R.id.professionalRatingMessage, 7);
        sViewsWithIds.put(R.id.professionalLeadCount, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public RejoCompanyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root and slots 1 to 9 the IDs above, so every non-root view is
        // found by ID and none needs its tag cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RejoCompanyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.jalvivex.jalvivex.ui.widget.StarRatingView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it, leaving the tag free for
        // other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first scheduled executeBindings sees a fully built object.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
