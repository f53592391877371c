/*
 * Concrete binding for the vertical custom dialog. A static id table assigns each child view a
 * slot, and mapBindings fills a six-entry array by walking the root. The constructor passes the
 * slots to the superclass in the superclass's parameter order. No variables are bound, so
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings just clears it.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class DialogCustomVerticalBindingImpl extends DialogCustomVerticalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, which is found without this table, so the numbering here starts at
        // 1.
        sViewsWithIds.put(R.id.customDialogTitle, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.customDialogMessage, 3);
        sViewsWithIds.put(R.id.topButton, 4);
        sViewsWithIds.put(R.id.topButtonText, 5);
    }

    public DialogCustomVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCustomVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order: closeButton comes from slot 2
        // and the title from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // dialogMain is slot 0, the root itself. Its tag is cleared before setRootTag records this
        // binding on the root.
        this.dialogMain.setTag(null);
        setRootTag(root);
        // From here, hasPendingBindings reports true until executeBindings resets the flags.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
