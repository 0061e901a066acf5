/*
 * Binds SettingActivity's toolbar, labels, switches and setting rows to views found by id under a
 * root view, and sends clicks on seven rows and the back icon to the activity's onViewClicked.
 * Each clickable view is assigned to its activity field and also kept in a private field here, so
 * unbind can later detach its listener. unbind nulls every activity field and removes the
 * listeners, and a second call throws. The three switches are only looked up here; the activity
 * attaches their change listeners itself.
 */
package com.quavinia.fastbrowser.Activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.browser.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * Keeps the search engine row so unbind can remove its click listener; the seven fields below do
   * the same for the other clickable views.
   */
  private View view2131296499;

  private View view2131296450;

  private View view2131296473;

  private View view2131296478;

  private View view2131296474;

  private View view2131296472;

  private View view2131296476;

  private View view2131296291;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Roots every lookup at the decor view, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the quoted field if source has no such view or it is not a
    // Toolbar; the same holds for every lookup below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable rows are first found as a plain View so the same reference can be cast for the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.search_engine, "field 'searchEngine' and method 'onViewClicked'");
    target.searchEngine = Utils.castView(view, R.id.search_engine, "field 'searchEngine'", RelativeLayout.class);
    view2131296499 = view;
    // The debouncing listener ignores clicks fired in quick succession, then forwards to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchChoice = Utils.findRequiredViewAsType(source, R.id.search_choice, "field 'searchChoice'", AppCompatTextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", RelativeLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notifyChoice = Utils.findRequiredViewAsType(source, R.id.notify_choice, "field 'notifyChoice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Switches get no listener here; the activity attaches change listeners after restoring their
    // stored state.
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'imgSwitch'", SwitchCompat.class);
    target.pageSwitch = Utils.findRequiredViewAsType(source, R.id.switch_page, "field 'pageSwitch'", SwitchCompat.class);
    target.screenSwitch = Utils.findRequiredViewAsType(source, R.id.switch_screen, "field 'screenSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_text_size, "field 'rlTextSize' and method 'onViewClicked'");
    target.rlTextSize = Utils.castView(view, R.id.rl_text_size, "field 'rlTextSize'", RelativeLayout.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names feedback, about and privacy differ from their rl_ ids, so the lookup string
    // names the field, not the id.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.rl_feedback, "field 'feedback'", RelativeLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.rl_about, "field 'about'", RelativeLayout.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.rl_privacy, "field 'privacy'", RelativeLayout.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity animates this view on init, and a click on it finishes the activity.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because target is cleared right after this check, only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity sees null in every bound field.
    target.toolbar = null;
    target.searchEngine = null;
    target.searchChoice = null;
    target.cache = null;
    target.notification = null;
    target.notifyChoice = null;
    target.rlClear = null;
    target.imgSwitch = null;
    target.pageSwitch = null;
    target.screenSwitch = null;
    target.rlTextSize = null;
    target.feedback = null;
    target.about = null;
    target.privacy = null;
    target.back = null;

    // Detaching the listeners removes the views' references to the activity, which each listener
    // holds through the captured target.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
