/*
 * Concrete data binding for the video layout. It maps the root PercentFrameLayout and playButton
 * into an array of slots by a static id table. Like the other implementations here, it binds no
 * variables, and its dirty-flag word only records whether a rebind is pending.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

@SuppressWarnings("unchecked")
public class ArticlesArticleVideoBindingImpl extends ArticlesArticleVideoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Places the view with id playButton in slot 1. Slot 0 is always the root.
    sViewsWithIds.put(R.id.playButton, 1);
  }
  @NonNull
  private final androidx.percentlayout.widget.PercentFrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ArticlesArticleVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are requested: index 0 for the root and index 1 for playButton, as given by the id
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ArticlesArticleVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageButton) bindings[1]);
    // bindings[0] is the root frame. It is held so its tag can be cleared.
    this.mboundView0 = (androidx.percentlayout.widget.PercentFrameLayout) bindings[0];
    // Clears the view's tag once it has been mapped, so the tag does not remain on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true from construction until executeBindings sets the flags to 0.
   */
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
}
