/*
 * Maps the collaborators screen's view tree into ten slots and wires the two included layouts in
 * as child bindings. Their invalidation, pending state, execution and lifecycle owner then follow
 * this binding. Change notices from the children arrive through onFieldChange as local fields 0
 * and 1 and set dirty bits 0x1 and 0x2. Bit 0x4 marks a full invalidate. No variables are bound,
 * so executeBindings only clears the flags and runs the children's pending bindings.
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

public class SharedboardsCollaboratorsActivityBindingImpl extends SharedboardsCollaboratorsActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, swipe refresh layout 1, toolbar include 2, loading include 3, and the
        // id'd views 4 to 9 below.
        sIncludes = new IncludedLayouts(10);
        // Each include entry is keyed by the slot of its parent view. The toolbar sits in the root
        // (slot 0) and takes slot 2; the loading page sits in the swipe refresh layout (slot 1)
        // and takes slot 3.
        sIncludes.setIncludes(0, new String[] {"ace_toolbar_top"}, new int[] {2}, new int[] {R.layout.ace_toolbar_top});
        sIncludes.setIncludes(1, new String[] {"page_loading"}, new int[] {3}, new int[] {R.layout.page_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flipper, 4);
        sViewsWithIds.put(R.id.boxCollaborators, 5);
        sViewsWithIds.put(R.id.inviteCollaboratorsBox, 6);
        sViewsWithIds.put(R.id.edtEmail, 7);
        sViewsWithIds.put(R.id.sendInviteButton, 8);
        sViewsWithIds.put(R.id.cancelProcessButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SharedboardsCollaboratorsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SharedboardsCollaboratorsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two child bindings watched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ViewFlipper) bindings[4]
            , (PageLoadingBinding) bindings[3]
            , (AceToolbarTopBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout) bindings[1]
            );
        // Registers each child as contained in this binding, so a rebind a child requests is
        // passed up to this one.
        setContainedBinding(this.included);
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The swipe refresh layout carried a binding tag for lookup too, so it is cleared like the
        // root's.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit; the children are invalidated on their own
                // before the single rebind request.
                mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags, so any pending child binding counts as pending here too.
        if (included.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar.hasPendingBindings()) {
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
        // Local field 0 is the loading include and 1 the toolbar, per the flag mapping below; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((PageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((AceToolbarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(PageLoadingBinding Included, int fieldId) {
        // Only a change of all fields (BR._all) marks the include dirty; a change of one named
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(AceToolbarTopBinding IncludedToolbar, int fieldId) {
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
            // Flags are cleared under the lock before the children run, so bits set by a change
            // arriving during execution are not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, the loading page first, then the toolbar.
        executeBindingsOn(included);
        executeBindingsOn(includedToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so they share this binding's lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
