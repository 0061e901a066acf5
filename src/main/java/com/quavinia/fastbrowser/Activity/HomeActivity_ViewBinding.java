/*
 * Binds HomeActivity's view fields to views found by id under a root view and sends clicks from
 * seven buttons to the activity's single onViewClicked method. The constructor looks up each view
 * and casts it to its field's type. For each clickable view, it also keeps that view in a private
 * field and attaches a debouncing listener. unbind reverses this: it nulls every field on the
 * activity and detaches the listeners, and it may run only once per binding.
 */
package com.quavinia.fastbrowser.Activity;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.browser.R;
import com.quavinia.fastbrowser.View.MyViewPager;
import com.quavinia.fastbrowser.viewpagerindicator.CirclePageIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeActivity target;

  /**
   * Holds a view that was given a click listener, kept only so unbind can detach it; the six
   * fields below do the same for the other clickable views.
   */
  private View view2131296375;

  private View view2131296377;

  private View view2131296378;

  private View view2131296376;

  private View view2131296379;

  private View view2131296373;

  private View view2131296374;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the requested class.
    target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", MyViewPager.class);
    target.homeIndicator = Utils.findRequiredViewAsType(source, R.id.home_indicator, "field 'homeIndicator'", CirclePageIndicator.class);
    // Clickable views are looked up and cast in two steps because the same reference is needed
    // both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ibn_book_mark, "field 'ibnBookMark' and method 'onViewClicked'");
    target.ibnBookMark = Utils.castView(view, R.id.ibn_book_mark, "field 'ibnBookMark'", AppCompatImageButton.class);
    view2131296375 = view;
    // Every button forwards to the same onViewClicked, so the activity must branch on the clicked
    // view's id; the debouncing base class ignores clicks arriving in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_go_back, "field 'ibnGoBack' and method 'onViewClicked'");
    target.ibnGoBack = Utils.castView(view, R.id.ibn_go_back, "field 'ibnGoBack'", AppCompatImageButton.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_home, "field 'ibnHome' and method 'onViewClicked'");
    target.ibnHome = Utils.castView(view, R.id.ibn_home, "field 'ibnHome'", AppCompatImageButton.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_forward, "field 'ibnForward' and method 'onViewClicked'");
    target.ibnForward = Utils.castView(view, R.id.ibn_forward, "field 'ibnForward'", AppCompatImageButton.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_menu, "field 'ibnMenu' and method 'onViewClicked'");
    target.ibnMenu = Utils.castView(view, R.id.ibn_menu, "field 'ibnMenu'", AppCompatImageButton.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    // ib_book_mark is a different id from ibn_book_mark above, so two distinct views both reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ib_book_mark, "field 'ibBookMark' and method 'onViewClicked'");
    target.ibBookMark = Utils.castView(view, R.id.ib_book_mark, "field 'ibBookMark'", AppCompatImageButton.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_refresh, "field 'ibRefresh' and method 'onViewClicked'");
    target.ibRefresh = Utils.castView(view, R.id.ib_refresh, "field 'ibRefresh'", AppCompatImageButton.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputSearch = Utils.findRequiredViewAsType(source, R.id.rl_input_search, "field 'rlInputSearch'", RelativeLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target before resetting the fields means a repeated call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any use of the activity's view fields after unbind sees null.
    target.homePager = null;
    target.homeIndicator = null;
    target.ibnBookMark = null;
    target.ibnGoBack = null;
    target.ibnHome = null;
    target.ibnForward = null;
    target.ibnMenu = null;
    target.bottomView = null;
    target.ibBookMark = null;
    target.tvSearch = null;
    target.ibRefresh = null;
    target.rlInputSearch = null;
    target.topView = null;

    // The listeners capture the activity, so removing them drops the views' references to it.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
