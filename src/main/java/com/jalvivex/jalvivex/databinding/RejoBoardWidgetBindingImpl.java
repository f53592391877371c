/*
 * Concrete binding for rejo__board_widget. The public constructor runs ViewDataBinding.mapBindings
 * over the inflated tree to fill an 11-slot array. The private constructor hands those slots to
 * the base-class fields and wraps three included item layouts in their own view bindings. The
 * layout has no variables or observable fields, so the lifecycle only tracks mDirtyFlags:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings clears it
 * without touching any view. Every read and write of mDirtyFlags happens under this instance's
 * lock.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class RejoBoardWidgetBindingImpl extends RejoBoardWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array mapBindings fills. The numbers must match the
     * casts in the private constructor; for example, R.id.icon goes to slot 5, so bindings[5] is
     * cast to ImageView and becomes the icon field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.iconMore, 7);
        sViewsWithIds.put(R.id.containerImages, 8);
        sViewsWithIds.put(R.id.actionButtonContainer, 9);
        sViewsWithIds.put(R.id.actionButton, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each item field is null when its included root is absent from the tree, so callers must
     * check before use.
     */
    @Nullable
    private final RejoBoardWidgetItemWithAnimationSpinnerBinding mboundView1;
    @Nullable
    private final RejoBoardWidgetItemBinding mboundView11;
    @Nullable
    private final RejoBoardWidgetItemBinding mboundView12;

    public RejoBoardWidgetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slots 0 to 10: slot 0 is the outer LinearLayout, 1 the grid, 2 to 4
        // the included items, and 5 to 10 the IDs listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RejoBoardWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.gridlayout.widget.GridLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // gridImages has no entry in sViewsWithIds, so mapBindings finds it by its binding tag;
        // clearing that tag leaves the view's tag free for other code.
        this.gridImages.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object mboundView1Temp = (Object) bindings[2];
        // RejoBoardWidgetItemWithAnimationSpinnerBinding.bind throws if a required child is
        // missing, so this wrapper is built only when slot 2 holds a view.
        this.mboundView1 = (mboundView1Temp != null) ? RejoBoardWidgetItemWithAnimationSpinnerBinding.bind((android.view.View) mboundView1Temp) : null;
        Object mboundView11Temp = (Object) bindings[3];
        // Slots 3 and 4 both use RejoBoardWidgetItemBinding, giving two plain items beside the
        // spinner item in slot 2.
        this.mboundView11 = (mboundView11Temp != null) ? RejoBoardWidgetItemBinding.bind((android.view.View) mboundView11Temp) : null;
        Object mboundView12Temp = (Object) bindings[4];
        this.mboundView12 = (mboundView12Temp != null) ? RejoBoardWidgetItemBinding.bind((android.view.View) mboundView12Temp) : null;
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it marks the binding dirty and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
