/*
 * Concrete binding for the article view screen. It maps the layout's eight slots, wires the two
 * included cover bindings in as children, and keeps a dirty mask whose bits are 0x1 for
 * coverImage, 0x2 for coverVideo and 0x4 for a full invalidation. It declares no variables of its
 * own, so an executeBindings pass clears the mask and then runs each include's pending bindings.
 * Invalidation, pending checks and lifecycle owner changes are each applied to this binding and
 * then forwarded to both includes.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

public class ArticlesViewActivityBindingImpl extends ArticlesViewActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the coordinator root, 1 is the percent frame that holds the includes,
        // 2 and 3 are the included bindings, and 4 to 7 are the views that have ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // States that the view in slot 1 contains the image and video includes, which go into
        // slots 2 and 3 along with their layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"articles__article_image_landscape", "articles__article_video"},
            new int[] {2, 3},
            new int[] {R.layout.articles__article_image_landscape, R.layout.articles__article_video});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining views have ids and fill slots 4 to 7, which the constructor casts to their
        // types.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.percentlayout.widget.PercentFrameLayout mboundView1;

    public ArticlesViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, fills an 8-element array using both tables, and
        // inflates nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArticlesViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is coverImage and id 1 is coverVideo, the same numbering
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.jalvivex.jalvivex.databinding.ArticlesArticleImageLandscapeBinding) bindings[2]
            , (com.jalvivex.jalvivex.databinding.ArticlesArticleVideoBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Makes this binding the container of each include, so a rebind that an include requests
        // is routed through this binding.
        setContainedBinding(this.coverImage);
        setContainedBinding(this.coverVideo);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and slot-1 views have their tags cleared. setRootTag then associates this
        // binding with root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.percentlayout.widget.PercentFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit set and a rebind requested, including for both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, the full-invalidation bit above the per-include bits
                // 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Includes are invalidated as well, so the next pass rebinds them and not only this
        // binding.
        coverImage.invalidateAll();
        coverVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts as pending here, even when this binding's own mask
        // is zero.
        if (coverImage.hasPendingBindings()) {
            return true;
        }
        if (coverVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes so that their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        coverImage.setLifecycleOwner(lifecycleOwner);
        coverVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which include changed. Any other id returns false, which means
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverImage((com.jalvivex.jalvivex.databinding.ArticlesArticleImageLandscapeBinding) object, fieldId);
            case 1 :
                return onChangeCoverVideo((com.jalvivex.jalvivex.databinding.ArticlesArticleVideoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverImage(com.jalvivex.jalvivex.databinding.ArticlesArticleImageLandscapeBinding CoverImage, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0x1 and returns true to ask for a rebind. Other field
        // ids are ignored.
        switch (fieldId) {
            // 0 means any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCoverVideo(com.jalvivex.jalvivex.databinding.ArticlesArticleVideoBinding CoverVideo, int fieldId) {
        // Same as the cover image handler but with bit 0x2. For example, a mask of 0x1 becomes 0x3
        // after both includes change.
        switch (fieldId) {
            // 0 means any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole mask is cleared at once, since no expression here reads individual bits.
            mDirtyFlags = 0;
        }
        // Runs cover image bindings before cover video. Each call does work only if that include
        // is pending.
        executeBindingsOn(coverImage);
        executeBindingsOn(coverVideo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
