/*
 * Binds the views of a company review item layout. A static table gives each child view id a slot
 * in a 21-entry array, and ViewDataBinding.mapBindings fills that array by walking the root view.
 * The private constructor then passes the slots to the superclass as typed view fields. The layout
 * has no binding variables, so the dirty-flag cycle is small: the constructor's invalidateAll sets
 * one flag and requests a rebind, and executeBindings only clears the flags again. Reads and
 * writes of mDirtyFlags happen under the instance lock.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class CompanyReviewItemBindingImpl extends CompanyReviewItemBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves only the ids in
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array, starting at 1 because index 0 is
        // the root. For example, R.id.ratingBar goes to slot 4, which the constructor casts and
        // passes as the first RatingBar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userProfilePhoto, 1);
        sViewsWithIds.put(R.id.userProfilePhotoUnknown, 2);
        sViewsWithIds.put(R.id.reviewTitle, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.iconVerified, 5);
        sViewsWithIds.put(R.id.reviewStatus, 6);
        sViewsWithIds.put(R.id.reviewContent, 7);
        sViewsWithIds.put(R.id.projectImages, 8);
        sViewsWithIds.put(R.id.ratingProfessionalism, 9);
        sViewsWithIds.put(R.id.ratingProjectManagement, 10);
        sViewsWithIds.put(R.id.ratingWorkmanship, 11);
        sViewsWithIds.put(R.id.ratingDesign, 12);
        sViewsWithIds.put(R.id.responseContainer, 13);
        sViewsWithIds.put(R.id.responseLogo, 14);
        sViewsWithIds.put(R.id.responseTitle, 15);
        sViewsWithIds.put(R.id.responseText, 16);
        sViewsWithIds.put(R.id.jalvivexResponseContainer, 17);
        sViewsWithIds.put(R.id.jalvivexLogo, 18);
        sViewsWithIds.put(R.id.jalvivexResponseTitle, 19);
        sViewsWithIds.put(R.id.jalvivexResponseText, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CompanyReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the twenty ids above. A change to the id table needs
        // a matching change here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CompanyReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast must match
        // the view type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView) bindings[1]
            , (com.jalvivex.jalvivex.ui.widget.ProfilePictureView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker that mapBindings read. setRootTag then stores
        // this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves exactly one dirty bit set, so hasPendingBindings returns true until the
        // first executeBindings.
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
        // There is nothing to bind, so executing only resets the flags that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
