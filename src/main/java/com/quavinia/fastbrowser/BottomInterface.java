/*
 * Actions of the bottom menu; BottomDialogFragment calls them in this order.
 */
package com.quavinia.fastbrowser;

public interface BottomInterface {

  void history();

  void bookMark();

  void setting();

  void screenshot();

  void add();

  void goTop();

  void share();

  void refresh();

  void exit();
}
