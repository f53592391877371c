/*
 * Locates the invite prompt views and keeps the two included bindings in step with this one.
 * Construction runs mapBindings over nine slots. Slots 0 and 1 are LinearLayouts, 2 and 3 hold the
 * toolbar and preview board bindings, and 4 to 8 hold the views found by id. mDirtyFlags records
 * pending work: 0x1 marks a preview board change, 0x2 a toolbar change and 0x4 a full
 * invalidation. executeBindings clears those bits and only forwards execution to the two includes;
 * it sets no view values itself.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvivex.jalvivex.BR;
import com.jalvivex.jalvivex.R;

public class SharedboardsInvitePromptActivityBindingImpl extends SharedboardsInvitePromptActivityBinding  {

    /**
     * Tells mapBindings where the include tags are. The toolbar include sits under slot 0 and
     * fills slot 2, and the board list item include sits under slot 1 and fills slot 3. The size 9
     * must match the count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    static {
        sIncludes.setIncludes(
            0, new String[] {"ace_toolbar_top"}, new int[] {2}, new int[] {R.layout.ace_toolbar_top});
        sIncludes.setIncludes(
            1, new String[] {"sharedboards__boardlist_item"}, new int[] {3}, new int[] {R.layout.sharedboards__boardlist_item});
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    /**
     * Maps view ids to slots 4 to 8 for views that carry an id but no binding tag, so mapBindings
     * can place them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userImage, 4);
        sViewsWithIds.put(R.id.statusMessage, 5);
        sViewsWithIds.put(R.id.acceptButton, 6);
        sViewsWithIds.put(R.id.maybeButton, 7);
        sViewsWithIds.put(R.id.gotoBoardButton, 8);
    }


    /**
     * mapBindings walks root and returns the nine-slot array that the private constructor reads.
     */
    public SharedboardsInvitePromptActivityBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SharedboardsInvitePromptActivityBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings, which onFieldChange
        // addresses as 0 for the preview board and 1 for the toolbar. The argument order follows
        // the base constructor's parameters, not the slot numbers; for example, acceptButton comes
        // from slot 6.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (AceToolbarTopBinding) bindings[2]
            , (android.widget.Button) bindings[7]
            , (SharedboardsBoardlistItemBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child binding so it is driven together with this one.
        setContainedBinding(this.includedToolbar);
        setContainedBinding(this.previewBoard1);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-invalidation bit 0x4 rather than
                // adding to them.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty state, so each one is invalidated separately.
        includedToolbar.invalidateAll();
        previewBoard1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits under the lock first; the includes are asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (previewBoard1.hasPendingBindings()) {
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
        // Forwards the owner so both includes observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        previewBoard1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order used at registration: 0 is the preview board and 1 is
        // the toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewBoard1((SharedboardsBoardlistItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((AceToolbarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviewBoard1(SharedboardsBoardlistItemBinding PreviewBoard1, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property returns
        // false and marks nothing.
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
            // Bits are cleared before the includes run, so a change raised during that work sets
            // fresh bits instead of being erased. The field starts at all ones, so the binding
            // counts as pending until the constructor's invalidateAll narrows it to 0x4.
            mDirtyFlags = 0;
        }
        // Runs the toolbar first and then the preview board.
        ViewDataBinding.executeBindingsOn(includedToolbar);
        ViewDataBinding.executeBindingsOn(previewBoard1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
