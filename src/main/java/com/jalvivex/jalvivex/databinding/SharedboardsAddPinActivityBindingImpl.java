/*
 * Walks the add-pin view tree once with mapBindings into twelve slots and passes them to the
 * parent constructor: the root and two containers, three included-layout bindings, and six views
 * with ids. The layout declares no variables, so the only bound state is the bit mask mDirtyFlags.
 * Bits 0 to 2 follow the three included bindings and bit 3 marks a full invalidation.
 * invalidateAll, the onChange handlers and executeBindings set and clear this mask under the
 * object's lock. Each of those steps is also forwarded to the three child bindings, which share
 * this binding's lifecycle owner.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvivex.jalvivex.BR;
import com.jalvivex.jalvivex.R;

public class SharedboardsAddPinActivityBindingImpl extends SharedboardsAddPinActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each setIncludes call names a container slot, the include tag, the slot its binding
        // fills and its layout. For example, container 1 (mboundView1) holds ace_toolbar_top,
        // whose binding lands in bindings[3] and becomes includedToolbar.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"progress_overlay"}, new int[]{5}, new int[]{R.layout.progress_overlay});
        sIncludes.setIncludes(1, new String[]{"ace_toolbar_top"}, new int[]{3}, new int[]{R.layout.ace_toolbar_top});
        sIncludes.setIncludes(2, new String[]{"page_loading"}, new int[]{4}, new int[]{R.layout.page_loading});
        // Views found by id fill slots 6 to 11. Slots 0 to 2 are the root and the two include
        // containers, and slots 3 to 5 are the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.btnCreateBoardContainer, 9);
        sViewsWithIds.put(R.id.btnCreateBoard, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;

    public SharedboardsAddPinActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must cover the highest slot index, 11, used in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SharedboardsAddPinActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // The local field count 3 matches the three included bindings that onFieldChange handles
        // as ids 0 to 2.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[6]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[7]
            , (PageLoadingBinding) bindings[4]
            , (AceToolbarTopBinding) bindings[3]
            , (RecyclerView) bindings[8]
            , (ProgressOverlayBinding) bindings[5]
        );
        // Registers the child with this parent so that changes in the child are reported back
        // here.
        setContainedBinding(this.included);
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the view carried while the tree was mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.progressOverlay);
        setRootTag(root);
        // Runs last so the first pass executes all bindings once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value or any pending bits
                // are replaced by the single "everything" bit 0x8. The children are invalidated
                // separately right after.
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        included.invalidateAll();
        progressOverlay.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or if any child has pending bindings. It
     * checks its own mask first and stops at the first child that reports work.
     */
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
        if (included.hasPendingBindings()) {
            return true;
        }
        if (progressOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored; every variable id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one bit: 0 to 0x1 (progressOverlay), 1 to 0x2 (included) and
        // 2 to 0x4 (includedToolbar). Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressOverlay((ProgressOverlayBinding) object, fieldId);
            case 1 :
                return onChangeIncluded((PageLoadingBinding) object, fieldId);
            case 2 :
                return onChangeIncludedToolbar((AceToolbarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressOverlay(ProgressOverlayBinding ProgressOverlay, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(PageLoadingBinding Included, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(AceToolbarTopBinding IncludedToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The mask is cleared before the children run, so a change that arrives while they
                // execute sets a fresh bit instead of being wiped out.
                mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
        executeBindingsOn(included);
        executeBindingsOn(progressOverlay);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set here first and then passed to each included binding, so the whole
        // screen observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        progressOverlay.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): progressOverlay
        flag 1 (0x2L): included
        flag 2 (0x4L): includedToolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
