/*
 * Finds the search screen's eleven id'd views and its root FrameLayout, passes the views to the
 * base class, and keeps a single dirty flag. The static table assigns indexes 1 to 11 in the order
 * the ids are put, and mapBindings fills a 12-slot array from it. The private constructor then
 * casts each slot to the type the base class expects. No variable or observable field is bound, so
 * executeBindings only resets the flag that invalidateAll sets.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvivex.jalvivex.R;

public class ProfessionalsSearchActivityBindingImpl extends ProfessionalsSearchActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbarBackButton, 1);
        sViewsWithIds.put(R.id.searchField, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.viewflipperMain, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.categoryContainer, 7);
        sViewsWithIds.put(R.id.regionContainer, 8);
        sViewsWithIds.put(R.id.sortbyContainer, 9);
        sViewsWithIds.put(R.id.btnApply, 10);
        sViewsWithIds.put(R.id.suggestionsView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ProfessionalsSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids registered above at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfessionalsSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the registered index, not the argument position. btnApply, the second
        // argument, is bindings[10] because R.id.btnApply was put at 10, and viewflipperMain, the
        // last argument, is bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jalvivex.jalvivex.ui.widget.EditTextWithClearView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView) bindings[11]
            , (com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout) bindings[5]
            , (android.widget.ViewFlipper) bindings[4]
            );
        // The root FrameLayout at index 0 is a different view from actionbarBackButton at index 1
        // and has no field in the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field has been assigned.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
