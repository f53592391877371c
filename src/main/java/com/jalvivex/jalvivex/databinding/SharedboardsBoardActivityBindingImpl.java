/*
 * Maps the board-screen view tree once into nine slots: the root, two containers, the
 * swipe-refresh layout, four included-layout bindings and the list. It then hands the typed slots
 * to the parent constructor. No variables exist, so state is only the bit mask mDirtyFlags. Bits 0
 * to 3 follow the four included bindings and bit 4 marks a full invalidation. Invalidation, change
 * callbacks and execution update this mask under the object's lock and then fan out to every
 * child. The fan-out runs toolbar, pin-list header, result header and page loading, which is the
 * reverse of the bit order.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.BR;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

public class SharedboardsBoardActivityBindingImpl extends SharedboardsBoardActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Container 1 holds two includes at once: ace_toolbar_top fills slot 4 and
        // sharedboards__pinlist_header fills slot 5. Container 3, the swipe-refresh layout, holds
        // page_loading in slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"ace_toolbar_top", "sharedboards__pinlist_header"}
            , new int[]{4, 5}, new int[]{R.layout.ace_toolbar_top, R.layout.sharedboards__pinlist_header});
        sIncludes.setIncludes(2, new String[]{"products__result_header_item"}, new int[]{6}, new int[]{R.layout.products__result_header_item});
        sIncludes.setIncludes(3, new String[]{"page_loading"}, new int[]{7}, new int[]{R.layout.page_loading});
        // The list is the only view located by id; every other slot is a container or an include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 8);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;

    public SharedboardsBoardActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 9 must exceed the highest slot index used, 8 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SharedboardsBoardActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The count 4 matches the four included bindings that onFieldChange handles as ids 0 to 3.
        // The casts assume each slot holds the type the tables above put there.
        super(bindingComponent, root, 4
            , (PageLoadingBinding) bindings[7]
            , (ProductsResultHeaderItemBinding) bindings[6]
            , (SharedboardsPinlistHeaderBinding) bindings[5]
            , (AceToolbarTopBinding) bindings[4]
            , (RecyclerView) bindings[8]
            , (MultiSwipeRefreshLayout) bindings[3]
        );
        // Registers each child with this parent so that the child's changes reach onFieldChange
        // here.
        setContainedBinding(this.included);
        setContainedBinding(this.includedGridListToolbar);
        setContainedBinding(this.includedInviteAddToolbar);
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The swipe-refresh layout is both a mapped field and an include container, so its mapping
        // tag is cleared here like the other containers.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set so the first pass rebinds this binding and all four
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the constructor-time all-ones mask and any pending bits
                // with the single full-invalidation bit.
                mDirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        includedInviteAddToolbar.invalidateAll();
        includedGridListToolbar.invalidateAll();
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedInviteAddToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedGridListToolbar.hasPendingBindings()) {
            return true;
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept; any variable id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id equals the bit position. For example, id 2 (includedInviteAddToolbar)
        // sets 0x4. Ids outside 0 to 3 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((PageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludedGridListToolbar((ProductsResultHeaderItemBinding) object, fieldId);
            case 2 :
                return onChangeIncludedInviteAddToolbar((SharedboardsPinlistHeaderBinding) object, fieldId);
            case 3 :
                return onChangeIncludedToolbar((AceToolbarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(PageLoadingBinding Included, int fieldId) {
        // Only BR._all marks the bit. Other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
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
    private boolean onChangeIncludedInviteAddToolbar(SharedboardsPinlistHeaderBinding IncludedInviteAddToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(AceToolbarTopBinding IncludedToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The mask is cleared before the children execute, so a change raised during that
                // work leaves its own bit set for the next pass.
                mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedInviteAddToolbar);
        executeBindingsOn(includedGridListToolbar);
        executeBindingsOn(included);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all four children so they observe with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedInviteAddToolbar.setLifecycleOwner(lifecycleOwner);
        includedGridListToolbar.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): includedGridListToolbar
        flag 2 (0x4L): includedInviteAddToolbar
        flag 3 (0x8L): includedToolbar
        flag 4 (0x10L): null
    flag mapping end*/
}
