/*
 * Robolectric tests that history and bookmarks both list newest first, open a tapped row on the
 * home screen, and can be cleared. A HomeActivity is started first, so the home browser exists to
 * load the tapped URL.
 */
package com.quavinia.fastbrowser.Activity;

import static com.quavinia.fastbrowser.Activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.quavinia.fastbrowser.Fragment.BrowserFragment;
import com.quavinia.fastbrowser.Fragment.HomeBrowserFragment;
import com.quavinia.fastbrowser.bean.BookMark;
import com.quavinia.fastbrowser.db.GreenDaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

  private HomeActivity home;

  @Before
  public void start() {
    home = Robolectric.buildActivity(HomeActivity.class).setup().get();
  }

  /**
   * Expects exactly two rows, the older at position 1; tapping the newer must close the screen and
   * load it in the home browser.
   */
  private void checkListScreen(Class<? extends HistoryActivity> screenClass) {
    HistoryActivity screen = Robolectric.buildActivity(screenClass).setup().get();
    assertEquals(View.GONE, screen.emptyView.getVisibility());
    assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
    TextView older = screen.recyclerView.getChildAt(1).findViewById(android.R.id.text2);
    assertEquals("http://a.example/", older.getText().toString());
    click(screen.recyclerView.getChildAt(0));
    assertTrue(screen.isFinishing());
    assertEquals("http://b.example/", shadowOf(home.findFragment(HomeBrowserFragment.class).getmWebView()).getLastLoadedUrl());

    // A fresh screen is built after delete to show the rows are gone from the database, not just
    // from the list.
    screen = Robolectric.buildActivity(screenClass).setup().get();
    click(screen.delete);
    assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    screen = Robolectric.buildActivity(screenClass).setup().get();
    assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
    click(screen.back);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void historyRecordsEveryLoadedPage() {
    // Takes fragment 1 in the manager, which is a BrowserFragment page.
    BrowserFragment page = (BrowserFragment) home.getSupportFragmentManager().getFragments().get(1);
    // Makes the shadow WebView run the client callbacks on each load, so onPageFinished stores
    // history rows.
    shadowOf(page.getmWebView()).performSuccessfulPageLoadClientCallbacks();
    page.updateUrl("http://a.example/");
    idle();
    page.updateUrl("http://b.example/");
    idle();
    checkListScreen(HistoryActivity.class);
  }

  @Test
  public void bookmarksAreListedTheSameWay() {
    for (String url : new String[]{"http://a.example/", "http://b.example/"}) {
      BookMark bookMark = new BookMark();
      bookMark.setUrl(url);
      // Even if both rows get the same time, the later insert sorts first by id.
      bookMark.setTime(System.currentTimeMillis());
      GreenDaoManager.insertBookMark(bookMark);
    }
    checkListScreen(BookMarkActivity.class);
  }
}
