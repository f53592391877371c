/*
 * Abstract data-binding type for the rejo__fragment_planning layout. It exposes ten view
 * references, among them three JournalBoardWidget instances, a request button with its background
 * container and status text, and the company and article lists. The factories without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads hand R.layout.rejo__fragment_planning to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the library's result. A concrete subclass,
 * RejoFragmentPlanningBindingImpl, fills the fields through the constructor after locating each
 * view.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;

/**
 * Abstract; the views are only ever supplied by a subclass constructor.
 */
public abstract class RejoFragmentPlanningBinding extends ViewDataBinding {

  public final LinearLayout articleList;

  public final LinearLayout articlesSection;

  public final FrameLayout backgroundRfqButton;

  /**
   * board1, board2 and board3 are separate JournalBoardWidget views, each filled from its own slot
   * in the subclass's bindings array.
   */
  public final JournalBoardWidget board1;

  public final JournalBoardWidget board2;

  public final JournalBoardWidget board3;

  public final Button btnGetRfq;

  public final LinearLayout companyList;

  public final TextView rfqStatusText;

  public final TextView sectionArticles;

  /**
   * Inflates rejo__fragment_planning under root, attaching only when attachToRoot is true, and
   * casts the library's binding to this type.
   */
  @Deprecated
  public static RejoFragmentPlanningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RejoFragmentPlanningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rejo__fragment_planning, root, attachToRoot, component);
  }

  public static RejoFragmentPlanningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
   * itself.
   */
  @Deprecated
  public static RejoFragmentPlanningBinding inflate(LayoutInflater inflater, Object component) {
    return (RejoFragmentPlanningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rejo__fragment_planning, null, false, component);
  }

  public static RejoFragmentPlanningBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * view must be the root of an inflated rejo__fragment_planning; the layout ID tells the library
   * which binding to build.
   */
  @Deprecated
  public static RejoFragmentPlanningBinding bind(View view, Object component) {
    return (RejoFragmentPlanningBinding)ViewDataBinding.bind(component, view, R.layout.rejo__fragment_planning);
  }

  public static RejoFragmentPlanningBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  /**
   * Assigns each view once; RejoFragmentPlanningBindingImpl passes 0 for _localFieldCount since
   * the layout observes no fields.
   */
  public RejoFragmentPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleList, LinearLayout articlesSection, FrameLayout backgroundRfqButton,
      JournalBoardWidget board1, JournalBoardWidget board2, JournalBoardWidget board3,
      Button btnGetRfq, LinearLayout companyList, TextView rfqStatusText,
      TextView sectionArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleList = articleList;
    this.articlesSection = articlesSection;
    this.backgroundRfqButton = backgroundRfqButton;
    this.board1 = board1;
    this.board2 = board2;
    this.board3 = board3;
    this.btnGetRfq = btnGetRfq;
    this.companyList = companyList;
    this.rfqStatusText = rfqStatusText;
    this.sectionArticles = sectionArticles;
  }
}
