/*
 * Resolves the professionals__details_activity tree into a 36-slot array and wires it into the
 * fields of ProfessionalsDetailsActivityBinding, including three nested bindings for included
 * layouts. No data expressions are bound: mDirtyFlags only records that a rebind is pending and
 * which nested binding reported a change. Invalidation, pending checks, the lifecycle owner and
 * execution are each forwarded to writeReviewTop, writeReviewBottom and directContactBar, so the
 * parent counts as pending while any child is. Slot numbers tie sIncludes, sViewsWithIds and the
 * constructor casts together, so they must change as a set.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public class ProfessionalsDetailsActivityBindingImpl extends ProfessionalsDetailsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 36 binding slots. Each setIncludes(n, ...) names the slot whose view
        // contains an include and the slot that receives the included binding. Trace: slot 0, the
        // CoordinatorLayout root, includes company__floating_contact_bar into slot 5. Slot 1,
        // mboundView1, includes a stacked list item into slot 3, which is writeReviewTop. Slot 2,
        // reviewSection, includes another into slot 4, which is writeReviewBottom.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"company__floating_contact_bar"},
            new int[] {5},
            new int[] {R.layout.company__floating_contact_bar});
        sIncludes.setIncludes(1, 
            new String[] {"professionals__stackedlist_item"},
            new int[] {3},
            new int[] {R.layout.professionals__stackedlist_item});
        sIncludes.setIncludes(2, 
            new String[] {"professionals__stackedlist_item"},
            new int[] {4},
            new int[] {R.layout.professionals__stackedlist_item});
        // Views located by id take slots 6 to 35. Slots 0 to 5 are the container views and
        // included bindings set up above, so none of them appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsingToolbar, 7);
        sViewsWithIds.put(R.id.titleImage, 8);
        sViewsWithIds.put(R.id.professionalLogo, 9);
        sViewsWithIds.put(R.id.professionalTitle, 10);
        sViewsWithIds.put(R.id.professionalType, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ratingSection, 13);
        sViewsWithIds.put(R.id.rating, 14);
        sViewsWithIds.put(R.id.ratingProfessionalism, 15);
        sViewsWithIds.put(R.id.ratingProjectManagement, 16);
        sViewsWithIds.put(R.id.ratingWorkmanship, 17);
        sViewsWithIds.put(R.id.ratingDesign, 18);
        sViewsWithIds.put(R.id.awardSection, 19);
        sViewsWithIds.put(R.id.awardList, 20);
        sViewsWithIds.put(R.id.section_reviews, 21);
        sViewsWithIds.put(R.id.viewAllReviews, 22);
        sViewsWithIds.put(R.id.topReviewContainer, 23);
        sViewsWithIds.put(R.id.projectSection, 24);
        sViewsWithIds.put(R.id.section_projects, 25);
        sViewsWithIds.put(R.id.viewAllProjects, 26);
        sViewsWithIds.put(R.id.projectList, 27);
        sViewsWithIds.put(R.id.txtAbout, 28);
        sViewsWithIds.put(R.id.aboutReadMore, 29);
        sViewsWithIds.put(R.id.websiteUrlSection, 30);
        sViewsWithIds.put(R.id.websiteUrlList, 31);
        sViewsWithIds.put(R.id.txtContact, 32);
        sViewsWithIds.put(R.id.highlightSection, 33);
        sViewsWithIds.put(R.id.section_highlights, 34);
        sViewsWithIds.put(R.id.highlightList, 35);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bits 0x1, 0x2 and 0x4 mark a change reported by writeReviewTop, directContactBar and
     * writeReviewBottom, in that order, and invalidateAll sets 0x8. Any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfessionalsDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ProfessionalsDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 3 is the local field count, one per nested binding, matching localFieldId
        // cases 0 to 2 in onFieldChange. The casts follow the fields' alphabetical order rather
        // than slot order; for example, aboutReadMore comes first yet reads slot 29.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (CompanyFloatingContactBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (com.jalvivex.jalvivex.ui.widget.StarRatingView) bindings[14]
            , (android.widget.RatingBar) bindings[18]
            , (android.widget.RatingBar) bindings[15]
            , (android.widget.RatingBar) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (ProfessionalsStackedlistItemBinding) bindings[4]
            , (ProfessionalsStackedlistItemBinding) bindings[3]
            );
        // Marks the nested binding as contained by this one, so a rebind request from it is passed
        // up to this binding.
        setContainedBinding(this.directContactBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Slots 0 to 2 are not in sViewsWithIds, and their tags are cleared after mapping;
        // reviewSection, slot 2, is cleared the same way below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.reviewSection.setTag(null);
        setContainedBinding(this.writeReviewBottom);
        setContainedBinding(this.writeReviewTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier per-child bits are dropped; the children are
                // invalidated directly on the next lines instead.
                mDirtyFlags = 0x8L;
        }
        writeReviewTop.invalidateAll();
        writeReviewBottom.invalidateAll();
        directContactBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a clean parent still reports true while any
        // nested binding has work queued.
        if (writeReviewTop.hasPendingBindings()) {
            return true;
        }
        if (writeReviewBottom.hasPendingBindings()) {
            return true;
        }
        if (directContactBar.hasPendingBindings()) {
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
        // The owner is passed on to all three nested bindings so they observe under the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        writeReviewTop.setLifecycleOwner(lifecycleOwner);
        writeReviewBottom.setLifecycleOwner(lifecycleOwner);
        directContactBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the nested binding by its registration slot: 0 is the top item, 1 the
        // contact bar and 2 the bottom item. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeWriteReviewTop((ProfessionalsStackedlistItemBinding) object, fieldId);
            case 1 :
                return onChangeDirectContactBar((CompanyFloatingContactBarBinding) object, fieldId);
            case 2 :
                return onChangeWriteReviewBottom((ProfessionalsStackedlistItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWriteReviewTop(ProfessionalsStackedlistItemBinding writeReviewTop, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets this child's bit and returns true; any other field id leaves
            // mDirtyFlags untouched and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDirectContactBar(CompanyFloatingContactBarBinding directContactBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWriteReviewBottom(ProfessionalsStackedlistItemBinding writeReviewBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock guards only the reset. The nested bindings run afterwards, outside it, in
            // the order top item, bottom item, contact bar.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of each nested binding within this same
        // pass.
        executeBindingsOn(writeReviewTop);
        executeBindingsOn(writeReviewBottom);
        executeBindingsOn(directContactBar);
    }
}
