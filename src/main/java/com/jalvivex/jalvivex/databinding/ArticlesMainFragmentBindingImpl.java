/*
 * Concrete binding for the main fragment layout. It uses a static table from view ids to slot
 * numbers 1 to 13, with the root FrameLayout at slot 0. The constructor maps the inflated
 * hierarchy into a 14-slot array, hands the typed slots to the superclass in its parameter order,
 * and then marks the binding dirty. As it binds no variables, executeBindings only clears the
 * dirty flags.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

@SuppressWarnings("unchecked")
public class ArticlesMainFragmentBindingImpl extends ArticlesMainFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers follow the order of this table and not the constructor's parameter order. Each
    // id must map to a distinct slot from 1 to 13.
    sViewsWithIds.put(R.id.actionbarBackButton, 1);
    sViewsWithIds.put(R.id.actionbarTitle, 2);
    sViewsWithIds.put(R.id.actionbarButton, 3);
    sViewsWithIds.put(R.id.actionbarButtonImage, 4);
    sViewsWithIds.put(R.id.jalvivexPickFour, 5);
    sViewsWithIds.put(R.id.viewAllJalvivexPicks, 6);
    sViewsWithIds.put(R.id.pagerJalvivexPicks, 7);
    sViewsWithIds.put(R.id.promotionsContainer, 8);
    sViewsWithIds.put(R.id.viewAllPromos, 9);
    sViewsWithIds.put(R.id.pagerPromotions, 10);
    sViewsWithIds.put(R.id.viewAllTrending, 11);
    sViewsWithIds.put(R.id.pagerTrending, 12);
    sViewsWithIds.put(R.id.gridImages, 13);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ArticlesMainFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots covers the root at index 0 and the 13 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ArticlesMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slots are reordered to match the parameters. For example, actionbarTitle sits in slot 2
    // but is the fourth argument, and gridImages in slot 13 is the fifth.
    super(bindingComponent, root, 0,
        (android.widget.ImageButton) bindings[1],
        (android.widget.FrameLayout) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.TextView) bindings[2],
        (androidx.gridlayout.widget.GridLayout) bindings[13],
        (com.jalvivex.jalvivex.app.articles.ArticlePagerView) bindings[10],
        (com.jalvivex.jalvivex.app.articles.ArticlePagerView) bindings[7],
        (com.jalvivex.jalvivex.app.articles.ArticlePagerView) bindings[12],
        (android.widget.LinearLayout) bindings[8],
        (com.jalvivex.jalvivex.app.articles.JalvivexPickFourView) bindings[5],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[11]);
    // Slot 0 is the root FrameLayout, kept privately because the superclass has no field for it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after the fields and the root tag are set, so that a scheduled rebind sees a
    // fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because nothing but the pending state is tracked.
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
      // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
