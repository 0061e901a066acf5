/*
 * Radio buttons built from NAMES and SIZES, which are index-aligned. The button matching the saved
 * percentage starts checked, and a tap saves its size and posts SettingChangeEvent.
 */
package com.quavinia.fastbrowser.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavinia.fastbrowser.event.SettingChangeEvent;
import com.quavinia.fastbrowser.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;

/** The pages' text sizes, in percent: the choice is saved, and the open pages show it. */
public class TextSizeFragment extends SupportFragment {

  private static final String[] NAMES = {"小", "中", "大", "特大"};
  /**
   * Percent values for WebSettings.setTextZoom, which BrowserFragment reads from
   * setting_text_size.
   */
  private static final int[] SIZES = {75, 100, 125, 150};

  public static TextSizeFragment newInstance() {
    return new TextSizeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RadioGroup group = new RadioGroup(getContext());
    group.setBackgroundColor(Color.WHITE);
    group.setClickable(true);
    // Default 100 matches BrowserFragment's default, so the second button is checked when nothing
    // was saved; a saved value not in SIZES checks no button.
    int saved = SPUtils.getInt("setting_text_size", 100);
    for (int i = 0; i < SIZES.length; i++) {
      final int size = SIZES[i];
      RadioButton button = new RadioButton(getContext());
      button.setText(NAMES[i]);
      button.setChecked(size == saved);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Saved before the event is posted, so subscribers that read the setting see the new
          // value.
          SPUtils.put("setting_text_size", size);
          EventBus.getDefault().post(new SettingChangeEvent());
        }
      });
      group.addView(button);
    }
    return group;
  }
}
