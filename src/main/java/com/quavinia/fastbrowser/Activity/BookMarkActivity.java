/*
 * The history screen reused for bookmarks, reading the bookmark table instead.
 */
package com.quavinia.fastbrowser.Activity;

import com.quavinia.fastbrowser.db.GreenDaoManager;

public class BookMarkActivity extends HistoryActivity {

  @Override
  protected String getTable() {
    return GreenDaoManager.BOOK_MARK;
  }
}
