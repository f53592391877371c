/*
 * Concrete data binding for the landscape image layout, where the root view itself is the image
 * and no variables are bound. It keeps one dirty-flag word under the binding's own lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * touching any view.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ArticlesArticleImageLandscapeBindingImpl extends ArticlesArticleImageLandscapeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1. The constructor's call to invalidateAll replaces it with 1 before any binding
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ArticlesArticleImageLandscapeBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The binding array has 1 slot and there is no id map, so slot 0 holds the root, which is the
    // image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ArticlesArticleImageLandscapeBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root, so the image field and the root are the same view.
    super(bindingComponent, root, 0,
        (com.facebook.drawee.view.SimpleDraweeView) bindings[0]);
    // initialize components
    this.image.setTag(null);
    // Attaches this binding to the root view so that a later lookup on that view finds this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one flag bit exists because the layout has nothing else to track. It is set under the
      // lock before a rebind is scheduled.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending. After the constructor this is 1, so the method
      // returns true until executeBindings runs.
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
      // With no expressions to evaluate, the only work is clearing the flags, which ends the
      // pending state.
      mDirtyFlags = 0;
    }
  }
}
