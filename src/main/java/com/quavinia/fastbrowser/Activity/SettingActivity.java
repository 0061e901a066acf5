/*
 * Runs the browser's settings screen: on init it loads stored preferences into the bound views,
 * and it writes every change back through SPUtils. Clicks on the setting rows lead to dialogs,
 * fragments, another activity or finishing. The view fields are assigned by the matching view
 * binding, which also sends every row click to onViewClicked. Choice settings are stored as an
 * index into a string array resource, and choseItem maps that index back to the label shown beside
 * the row.
 */
package com.quavinia.fastbrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.quavinia.browser.R;
import com.quavinia.fastbrowser.Fragment.AboutFragment;
import com.quavinia.fastbrowser.Fragment.FeedBackFragment;
import com.quavinia.fastbrowser.Fragment.TextSizeFragment;
import com.quavinia.fastbrowser.util.AppUtils;
import com.quavinia.fastbrowser.util.DataClearManager;
import com.quavinia.fastbrowser.util.SPUtils;
import com.quavinia.fastbrowser.util.ToastUtil;

public class SettingActivity extends BaseActivity {


  /**
   * These are assigned from the layout by the view binding and are null until then; every method
   * below needs them set.
   */
  Toolbar toolbar;
  AppCompatTextView searchChoice;
  RelativeLayout searchEngine;
  AppCompatTextView cache;
  AppCompatTextView notifyChoice;
  RelativeLayout notification;
  RelativeLayout rlClear;
  SwitchCompat imgSwitch;
  SwitchCompat pageSwitch;
  SwitchCompat screenSwitch;
  RelativeLayout rlTextSize;
  RelativeLayout feedback;
  RelativeLayout about;
  RelativeLayout privacy;
  AppCompatImageView back;
  /**
   * Stored index of the chosen item in R.array.setting_search; notifyId plays the same role for
   * R.array.setting_notify.
   */
  private int searchId;
  private int notifyId;
  private boolean noImg;
  private boolean page;
  private boolean screen;

  @Override
  public int getContentView() {
    return R.layout.activity_setting;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

    AppUtils.createSpringAnimation(back, SpringAnimation.TRANSLATION_Y).start();

    // Missing preferences default to the first array item and to every switch off.
    searchId = SPUtils.getInt("setting_engine_type", 0);
    notifyId = SPUtils.getInt("setting_notify_type", 0);
    noImg = SPUtils.getBoolean("setting_no_img", false);
    page = SPUtils.getBoolean("setting_page", false);
    screen = SPUtils.getBoolean("setting_screen", false);

    searchChoice.setText(choseItem(R.array.setting_search, searchId));
    notifyChoice.setText(choseItem(R.array.setting_notify, notifyId));
    imgSwitch.setChecked(noImg);
    pageSwitch.setChecked(page);
    screenSwitch.setChecked(screen);

    // Listeners are attached only after the stored states are applied, so restoring the initial
    // checked state does not write preferences back.
    setCheckItem(imgSwitch, "setting_no_img");
    setCheckItem(pageSwitch, "setting_page");
    setCheckItem(screenSwitch, "setting_screen");

    // If measuring the cache size throws, the error is printed and the cache label keeps its
    // layout text.
    try {
      cache.setText(DataClearManager.getTotalCacheSize(this));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.search_engine:
        // The stored index is re-read before each dialog because a selection writes only the
        // preference, not searchId or notifyId, so the dialog would otherwise preselect a stale
        // item.
        showChoiceDialog(R.string.setting_search, R.array.setting_search,
            searchId = SPUtils.getInt("setting_engine_type", 0), "setting_engine_type",
            searchChoice);
        break;
      case R.id.notification:
        showChoiceDialog(R.string.setting_notify, R.array.setting_notify,
            notifyId = SPUtils.getInt("setting_notify_type", 0), "setting_notify_type",
            notifyChoice);
        break;
      case R.id.rl_clear:
        new MaterialDialog.Builder(this)
            .title("清除缓存")
            .content("是否确认清除缓存?")
            .negativeText("取消")
            .positiveText("确认")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                DataClearManager.clearAllCache(SettingActivity.this);
                // The label is set to a fixed zero value rather than re-measured after clearing.
                cache.setText("0.0M");
                ToastUtil.showToast("缓存已清理！");
              }
            })
            .show();
        break;
      case R.id.rl_text_size:
        // Each of these rows shows a new fragment instance in R.id.container through
        // loadRootFragment.
        loadRootFragment(R.id.container, TextSizeFragment.newInstance());
        break;
      case R.id.rl_feedback:
        loadRootFragment(R.id.container, FeedBackFragment.newInstance());
        break;
      case R.id.rl_about:
        loadRootFragment(R.id.container, AboutFragment.newInstance());
        break;
      case R.id.rl_privacy:
        startActivity(new Intent(this, WebViewActivity.class));
        break;

      case R.id.back:
        finish();
        break;
    }
  }

  private void setCheckItem(SwitchCompat switchCompat, final String type) {
    switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle writes the new state under the key passed in; for example, turning imgSwitch
        // on stores true under setting_no_img.
        SPUtils.put(type, isChecked);
        switchCompat.setChecked(isChecked);
      }
    });
  }

  private void showChoiceDialog(int title, final int items, int checkedId, final String type,
      final AppCompatTextView textView) {
    new MaterialDialog.Builder(this)
        .title(title)
        .items(items)
        .itemsCallbackSingleChoice(checkedId, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View itemView, int position,
              CharSequence text) {
            // Saves the chosen position, then shows its label; returning true accepts the
            // selection.
            SPUtils.put(type, position);
            textView.setText(choseItem(items, position));
            return true;
          }
        })
        .positiveText("确认")
        .show();
  }

  private String choseItem(int resId, int checkedId) {
    // The stored index must lie within the array: with a three-item array, index 3 would throw
    // ArrayIndexOutOfBoundsException.
    return getResources().getStringArray(resId)[checkedId];
  }
}
