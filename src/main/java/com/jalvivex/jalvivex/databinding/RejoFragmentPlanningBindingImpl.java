/*
 * Concrete binding for rejo__fragment_planning. The public constructor asks
 * ViewDataBinding.mapBindings for an 11-slot array built from sViewsWithIds. The private
 * constructor casts slots 1 to 10 into the base-class view fields and keeps slot 0 as the root
 * ScrollView. With no variables or observable fields, the only state is mDirtyFlags. invalidateAll
 * sets it and schedules executeBindings, which just clears it; every read and write holds this
 * instance's lock.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class RejoFragmentPlanningBindingImpl extends RejoFragmentPlanningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast in the private constructor; for example,
        // R.id.board1 goes to slot 1 and becomes board1 as a JournalBoardWidget.
        sViewsWithIds.put(R.id.board1, 1);
        sViewsWithIds.put(R.id.board2, 2);
        sViewsWithIds.put(R.id.board3, 3);
        sViewsWithIds.put(R.id.rfqStatusText, 4);
        sViewsWithIds.put(R.id.backgroundRfqButton, 5);
        sViewsWithIds.put(R.id.btnGetRfq, 6);
        sViewsWithIds.put(R.id.companyList, 7);
        sViewsWithIds.put(R.id.articlesSection, 8);
        // The ID is section_articles, but slot 9 feeds the base-class field sectionArticles, so
        // renaming the ID means changing this line rather than the field.
        sViewsWithIds.put(R.id.section_articles, 9);
        sViewsWithIds.put(R.id.articleList, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public RejoFragmentPlanningBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root ScrollView and slots 1 to 10 are the IDs above, so
        // every view besides the root is found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RejoFragmentPlanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget) bindings[1]
            , (com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget) bindings[2]
            , (com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's binding tag once mapBindings has used it, freeing the tag for other
        // code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after every assignment because it marks the binding dirty and schedules the first
        // executeBindings.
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
