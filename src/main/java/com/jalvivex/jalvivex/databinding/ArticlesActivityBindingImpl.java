/*
 * Implements the binding for the articles__activity layout. The constructor has mapBindings fill a
 * 16-slot array: slot 0 is the root FrameLayout, slot 1 is a FrameLayout holding an included
 * page_loading layout whose binding sits in slot 2, and slots 3 to 15 hold the views with ids. The
 * screen has no variables, so its own dirty-flag cycle only sets and clears a flag. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also forward to the included
 * PageLoadingBinding, which keeps the child in step with this binding.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class ArticlesActivityBindingImpl extends ArticlesActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 covers slots 0 to 15; setIncludes records that the view in slot 1 hosts one
        // include of page_loading, whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"page_loading"},
            new int[] {2},
            new int[] {R.layout.page_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbarBackButton, 3);
        sViewsWithIds.put(R.id.viewflipperNav, 4);
        sViewsWithIds.put(R.id.actionbarTitle, 5);
        sViewsWithIds.put(R.id.searchField, 6);
        sViewsWithIds.put(R.id.refineButton, 7);
        sViewsWithIds.put(R.id.searchButton, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.viewflipperMain, 10);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 11);
        sViewsWithIds.put(R.id.list, 12);
        sViewsWithIds.put(R.id.groupContainer, 13);
        sViewsWithIds.put(R.id.categoryContainer, 14);
        sViewsWithIds.put(R.id.suggestionsView, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final PageLoadingBinding mboundView2;

    public ArticlesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ArticlesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order but arguments follow field order: viewflipperNav comes from
        // slot 4 yet is the last argument, and categoryContainer comes from slot 14 yet is the
        // fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (com.jalvivex.jalvivex.ui.widget.EditTextWithClearView) bindings[6]
            , (com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView) bindings[15]
            , (com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout) bindings[11]
            , (android.widget.ViewFlipper) bindings[10]
            , (android.widget.ViewFlipper) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the plain tags of the root and of the include host; setRootTag below records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (PageLoadingBinding) bindings[2];
        // Registering the included binding as contained means rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // This must follow the assignment of mboundView2, because invalidateAll calls into
        // mboundView2 and would throw on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full invalidation also marks the page_loading binding dirty, so both refresh in the
        // next pass.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers that wait on
        // this binding also wait for the child.
        if (mboundView2.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observables in the included layout follow the same lifecycle as this
        // screen.
        mboundView2.setLifecycleOwner(lifecycleOwner);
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
        // This binding has nothing of its own to bind, so executeBindingsOn runs the child's
        // pending bindings in the same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
