/*
 * Locates the list fragment views and keeps the page loading include in step with this binding.
 * mapBindings fills four slots: 0 is the root LinearLayout, 1 the swipe refresh layout, 2 the
 * include binding and 3 the RecyclerView, found by id. In mDirtyFlags, bit 0x1 marks an include
 * change and 0x2 a full invalidation. executeBindings clears both bits and only runs the include's
 * bindings.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.BR;
import com.jalvivex.jalvivex.R;

public class SharedboardsListFragmentBindingImpl extends SharedboardsListFragmentBinding  {

    /**
     * Allocates four slots. The page loading include is nested under slot 1 and fills slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    static {
        sIncludes.setIncludes(
            1, new String[] {"page_loading"}, new int[] {2}, new int[] {R.layout.page_loading});
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is placed in slot 3 by its id because it carries no binding tag.
        sViewsWithIds.put(R.id.list, 3);
    }


    public SharedboardsListFragmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SharedboardsListFragmentBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, the include, which onFieldChange addresses as field 0.
        super(bindingComponent, root, 1
            , (PageLoadingBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // swipeRefreshLayout is assigned by the base constructor and is also the include's parent,
        // so its mapping tag is cleared only after super returns.
        this.swipeRefreshLayout.setTag(null);
        setContainedBinding(this.included);
        setRootTag(root);
        // Ensures the first frame executes bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with the full-invalidation bit 0x2 alone.
                mDirtyFlags = 0x2L;
        }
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
        // Reports pending work if this binding's own bits are set or if the include has work of
        // its own.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include uses the same lifecycle owner as this binding.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field; every other id falls through and returns
                // false.
                return onChangeIncluded((PageLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(PageLoadingBinding Included, int fieldId) {
        // Only a BR._all change sets bit 0x1; a change to a single property is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits before the include runs keeps any change raised meanwhile.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
