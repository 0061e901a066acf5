/*
 * Robolectric tests that drive SettingActivity's rows, switches and dialogs through the Screens
 * helpers, then check what was saved through SPUtils, what a newly built SettingActivity shows,
 * and what reaches a BrowserFragment inside HomeActivity. start() gives each test a fresh
 * activity, while open() builds another one that must read back the saved values. Dialogs are
 * reached through ShadowDialog.getLatestDialog, so confirm and choose act on whatever the previous
 * click opened and must directly follow it.
 */
package com.quavinia.fastbrowser.Activity;

import static com.quavinia.fastbrowser.Activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavinia.browser.R;
import com.quavinia.fastbrowser.Fragment.BrowserFragment;
import com.quavinia.fastbrowser.util.AppUtils;
import com.quavinia.fastbrowser.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

  private SettingActivity activity;

  @Before
  public void start() {
    activity = open();
  }

  private SettingActivity open() {
    // setup() takes the activity through create, start and resume, so its views and listeners
    // exist before a test touches them.
    return Robolectric.buildActivity(SettingActivity.class).setup().get();
  }

  private BrowserFragment openPage() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The cast assumes the BrowserFragment is second in HomeActivity's fragment list after setup;
    // a change in that order breaks every test that uses openPage.
    return (BrowserFragment) home.getSupportFragmentManager().getFragments().get(1);
  }

  private void confirm() {
    click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
  }

  /** Picks the item at that position in the dialog that the row opens. */
  private void choose(View row, int position) {
    click(row);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).setSelectedIndex(position);
    confirm();
  }

  private ViewGroup subPage(View row) {
    click(row);
    // The row's click puts a page into R.id.container; tests reach that page's controls by
    // position, such as child 2 on the text-size page or children 0 and 1 on the feedback page.
    return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
  }

  @Test
  public void openShowsTheSavedSettingsAndTheCacheSize() {
    // The values are stored before open(), so the new activity reads them when it is created:
    // engine 2 shows 搜狗, and notification 1 shows 仅重要通知.
    SPUtils.put("setting_engine_type", 2);
    SPUtils.put("setting_notify_type", 1);
    SPUtils.put("setting_screen", true);
    SettingActivity shown = open();
    assertEquals("搜狗", shown.searchChoice.getText().toString());
    assertEquals("仅重要通知", shown.notifyChoice.getText().toString());
    assertFalse(shown.imgSwitch.isChecked());
    assertTrue(shown.screenSwitch.isChecked());
    assertEquals("0.0M", shown.cache.getText().toString());
  }

  @Test
  public void theChosenSearchEngineIsSavedShownAndSearched() {
    choose(activity.searchEngine, 3);
    assertEquals("必应", open().searchChoice.getText().toString());
    // The URL is built from the chosen engine, with the space in the query encoded as %20.
    assertEquals("https://cn.bing.com/search?q=fast%20browser", AppUtils.getStringUrl("fast browser"));
  }

  @Test
  public void theNotificationChoiceIsSavedAndShown() {
    choose(activity.notification, 2);
    assertEquals("关闭通知", open().notifyChoice.getText().toString());
  }

  @Test
  public void theSwitchesAreSavedAndNoImagesReachesThePages() {
    // Each click turns one switch on, while the screen switch stays off, and the reopened screen
    // must show all three states.
    activity.imgSwitch.performClick();
    activity.pageSwitch.performClick();
    SettingActivity reopened = open();
    assertTrue(reopened.imgSwitch.isChecked() && reopened.pageSwitch.isChecked());
    assertFalse(reopened.screenSwitch.isChecked());
    assertFalse(openPage().getmWebView().getSettings().getLoadsImagesAutomatically());
  }

  @Test
  public void clearCacheEmptiesItAndShowsZero() throws Exception {
    File dir = new File(activity.getCacheDir(), "web");
    dir.mkdirs();
    // This writes 1,048,576 zero bytes, exactly 1 MiB, so the size reads 1.0M; a new screen is
    // opened because the size is read when the screen is created.
    Files.write(new File(dir, "page").toPath(), new byte[1024 * 1024]);
    SettingActivity shown = open();
    assertEquals("1.0M", shown.cache.getText().toString());
    click(shown.rlClear);
    confirm();
    assertEquals("0.0M", shown.cache.getText().toString());
    // Both activities share the app's cache directory, and the check needs it fully empty, not
    // only the web folder.
    assertEquals(0, activity.getCacheDir().list().length);
  }

  @Test
  public void aChosenTextSizeReachesTheOpenPages() {
    // The page exists before the choice is made, so the zoom must reach a WebView that is already
    // open; the default of 0 shows when nothing was saved.
    BrowserFragment page = openPage();
    click(subPage(activity.rlTextSize).getChildAt(2));
    assertEquals(125, SPUtils.getInt("setting_text_size", 0));
    assertEquals(125, page.getmWebView().getSettings().getTextZoom());
  }

  @Test
  public void feedbackRefusesAnEmptyTextAndSendsAFilledOne() {
    ViewGroup page = subPage(activity.feedback);
    // Child 1 is pressed with the EditText at child 0 still empty, so the test expects a toast and
    // no started activity.
    click(page.getChildAt(1));
    assertEquals("反馈内容不能为空！", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
    ((EditText) page.getChildAt(0)).setText("很好用");
    click(page.getChildAt(1));
    assertEquals("很好用", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void aboutShowsTheNameAndVersion() {
    click(activity.about);
    TextView about = (TextView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    assertEquals("快速浏览器\n版本 1.0", about.getText().toString());
  }

  @Test
  public void privacyShowsThePolicyPage() throws Exception {
    click(activity.privacy);
    // The intent that the privacy click started is used to build WebViewActivity, whose WebView is
    // the first child of the content view.
    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
    // read() gives -1 when the asset is empty, so the check fails if privacy.html has no content.
    assertTrue(page.getAssets().open("privacy.html").read() > 0);
  }

  @Test
  public void theBackArrowClosesSettings() {
    click(activity.back);
    assertTrue(activity.isFinishing());
  }
}
