/*
 * Builds the pin detail binding from thirteen slots found by mapBindings. Slot 0 is the root
 * FrameLayout, 1 a PercentRelativeLayout that holds the toolbar include, 2 the toolbar binding,
 * and 3 to 12 the views found by id. Only the toolbar is observed, so mDirtyFlags uses 0x1 for a
 * toolbar change and 0x2 for a full invalidation. executeBindings clears those bits and forwards
 * to the toolbar binding without setting values on the other views.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.jalvivex.jalvivex.BR;
import com.jalvivex.jalvivex.R;

public class SharedboardsPinDetailActivityBindingImpl extends SharedboardsPinDetailActivityBinding  {

    /**
     * The size 13 matches the slot count passed to mapBindings. The toolbar include sits under
     * slot 1 and lands in slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    static {
        sIncludes.setIncludes(
            1, new String[] {"ace_toolbar_top"}, new int[] {2}, new int[] {R.layout.ace_toolbar_top});
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final PercentRelativeLayout mboundView1;

    /**
     * Maps ten ids to slots 3 through 12 for views that carry no binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.controlsTop, 4);
        sViewsWithIds.put(R.id.txtPinnedFrom, 5);
        sViewsWithIds.put(R.id.gotoSourceButton, 6);
        sViewsWithIds.put(R.id.gotoSourceButtonText, 7);
        sViewsWithIds.put(R.id.controlsTopZoom, 8);
        sViewsWithIds.put(R.id.zoomOutButton, 9);
        sViewsWithIds.put(R.id.controlsBottom, 10);
        sViewsWithIds.put(R.id.txtPinnedBy, 11);
        sViewsWithIds.put(R.id.deleteButton, 12);
    }


    public SharedboardsPinDetailActivityBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SharedboardsPinDetailActivityBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot indices follow the base constructor's parameter order; for example, controlsBottom
        // comes from slot 10 and image from slot 3. Swapping two entries would hand a view to the
        // wrong field or make its cast fail.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView) bindings[3]
            , (AceToolbarTopBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (PercentRelativeLayout) bindings[1];
        // Clears the mapping tag on the include's parent container.
        this.mboundView1.setTag(null);
        // Registers the toolbar as a child binding driven with this one.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits with the full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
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
        // Checks the toolbar only after this binding's own bits are found clear.
        if (includedToolbar.hasPendingBindings()) {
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
        // The toolbar observes with the same lifecycle owner.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((AceToolbarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(AceToolbarTopBinding IncludedToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1.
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
            // Clears the bits before the toolbar runs, so a change raised during that work sets
            // new bits rather than being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
