/*
 * Builds the menu rows in code from ITEMS, pairing each label with the BottomInterface action at
 * the same index. A tap dismisses the dialog first and then runs the action. onStart pins the
 * dialog window to the bottom of the screen at full width.
 */
package com.quavinia.fastbrowser.Fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.fastbrowser.BottomInterface;

import java.util.Arrays;
import java.util.List;

/** The menu at the bottom of the screen; on the home page ("bottom_type" "home") without the items that need a page. */
public class BottomDialogFragment extends DialogFragment {

  /**
   * Index-aligned with actions in onCreateView, so reorder both together.
   */
  private static final String[] ITEMS = {"历史", "书签", "设置", "截图", "添加书签", "回到顶部", "分享", "刷新", "退出"};
  /**
   * Indexes skipped on home: the 9 items minus these 4 leave 5 rows.
   */
  private static final List<Integer> PAGE_ITEMS = Arrays.asList(3, 5, 6, 7);
  private BottomInterface bottomInterface;

  public void setBottomInterface(BottomInterface bottomInterface) {
    this.bottomInterface = bottomInterface;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // setBottomInterface must be called before the view is built, because a method reference on a
    // null receiver throws NullPointerException on the next line.
    final BottomInterface menu = bottomInterface;
    final Runnable[] actions = {menu::history, menu::bookMark, menu::setting, menu::screenshot, menu::add,
        menu::goTop, menu::share, menu::refresh, menu::exit};
    // Needs arguments to be set; a null from getArguments would throw here.
    boolean home = "home".equals(getArguments().getString("bottom_type"));
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    for (int i = 0; i < ITEMS.length; i++) {
      if (home && PAGE_ITEMS.contains(i)) {
        continue;
      }
      final Runnable action = actions[i];
      TextView item = new TextView(getContext());
      item.setText(ITEMS[i]);
      // Padding is in raw pixels, not dp.
      item.setPadding(48, 32, 48, 32);
      item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
          action.run();
        }
      });
      layout.addView(item);
    }
    return layout;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}
