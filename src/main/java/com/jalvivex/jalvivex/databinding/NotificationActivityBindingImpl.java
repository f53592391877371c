/*
 * Concrete binding for notification__activity. mapBindings fills a seven-slot array: 0 is the root
 * LinearLayout, 1 a FrameLayout, 2 the swipe refresh layout, 3 and 4 the toolbar and loading
 * bindings, and 5 and 6 the list and button. The constructor casts these into the parent's fields
 * and registers both includes as contained bindings. mDirtyFlags holds one bit for each include
 * plus a full-invalidate bit. Invalidation, the pending check, the lifecycle owner and rebinds are
 * each passed on to both includes, toolbar first.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class NotificationActivityBindingImpl extends NotificationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the slot of the view that holds the include: the toolbar sits
        // inside slot 1, the FrameLayout, and the loading page inside slot 2, the swipe refresh
        // layout. Their bindings take slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"ace_toolbar_top"}, new int[]{3}, new int[]{com.jalvivex.jalvivex.R.layout.ace_toolbar_top});
        sIncludes.setIncludes(2, new String[]{"page_loading"}, new int[]{4}, new int[]{com.jalvivex.jalvivex.R.layout.page_loading});
        // The list and button are found by id and go into slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.list, 5);
        sViewsWithIds.put(com.jalvivex.jalvivex.R.id.markReadButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public NotificationActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: id 0 is the loading include and id 1 the toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalvivex.jalvivex.databinding.PageLoadingBinding) bindings[4]
            , (com.jalvivex.jalvivex.databinding.AceToolbarTopBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout) bindings[2]
            );
        // Both includes are registered so their rebind requests route through this binding.
        setContainedBinding(this.included);
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The tags on slots 0, 1 and 2 only marked them for mapping; setRootTag then stores this
        // binding on the root view.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; the assignment drops any per-include bits.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, or if either include still has work, checked toolbar
            // first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 routes to the loading include and id 1 to the toolbar; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.jalvivex.jalvivex.databinding.PageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.jalvivex.jalvivex.databinding.AceToolbarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.jalvivex.jalvivex.databinding.PageLoadingBinding Included, int fieldId) {
        // A change of the loading include with field id 0 sets bit 0x1; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.jalvivex.jalvivex.databinding.AceToolbarTopBinding IncludedToolbar, int fieldId) {
        // A change of the toolbar with field id 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before forwarding, so changes made during the pass mark the next rebind.
            mDirtyFlags = 0;
        }
        // Toolbar then loading page, the same order invalidateAll uses.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(included);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
