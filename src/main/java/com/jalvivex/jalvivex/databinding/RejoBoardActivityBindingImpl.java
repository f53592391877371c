/*
 * Binds the board layout, whose ten-slot view array holds the root CoordinatorLayout, five id'd
 * views and the two nested bindings. It also holds a FrameLayout and the swipe refresh layout,
 * each of which wraps an included layout. Unlike the plain bindings it keeps three dirty bits: one
 * per nested binding plus one for itself. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding and then on both nested ones, while onFieldChange
 * routes a change reported by a nested binding to that binding's bit.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jalvivex.jalvivex.BR;
import com.jalvivex.jalvivex.R;

public class RejoBoardActivityBindingImpl extends RejoBoardActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same ten slots as mapBindings, so an include can be recorded against any
        // parent slot.
        sIncludes = new IncludedLayouts(10);
        // The view in slot 1, the FrameLayout, holds the products__result_header_item include,
        // whose binding lands in slot 3. Slot 2, the swipe refresh layout, holds page_loading,
        // with its binding in slot 4.
        sIncludes.setIncludes(1, new String[] {"products__result_header_item"}, new int[] {3}, new int[] {R.layout.products__result_header_item});
        sIncludes.setIncludes(2, new String[] {"page_loading"}, new int[] {4}, new int[] {R.layout.page_loading});
        sViewsWithIds = new SparseIntArray();
        // Plain id'd views take the remaining slots 5 to 9, after the two include slots.
        sViewsWithIds.put(R.id.actionbarBackButton, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public RejoBoardActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RejoBoardActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two nested bindings the field ids 0 and 1 that
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (PageLoadingBinding) bindings[4]
            , (ProductsResultHeaderItemBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Registering this binding as the container of each nested one passes any rebind they
        // request up to here, so both run inside this binding's executeBindings.
        setContainedBinding(this.included);
        setContainedBinding(this.includedGridListToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The swipe refresh layout has no entry in sViewsWithIds and was found through its tag, so
        // that tag is cleared like the tags of the root and the FrameLayout.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks this binding as a whole; the bits for the nested bindings stay
                // clear because each one is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        includedGridListToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for the board, so a caller
        // checking this one sees a change in any of the three.
        if (included.hasPendingBindings()) {
            return true;
        }
        if (includedGridListToolbar.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the page loading binding and field 1 the grid/list toolbar; any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((PageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludedGridListToolbar((ProductsResultHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(PageLoadingBinding Included, int fieldId) {
        // Only a change of the whole nested binding, signalled by BR._all, is tracked; a change to
        // any single field of it returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, starting from 0, a page loading change gives 0x1 and a later
                    // toolbar change gives 0x3, so hasPendingBindings returns true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedGridListToolbar(ProductsResultHeaderItemBinding IncludedGridListToolbar, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are cleared before the nested bindings run, so a change they report during
            // their run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
        executeBindingsOn(includedGridListToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the nested bindings follow the same lifecycle as the board.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        includedGridListToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): includedGridListToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
