/*
 * Robolectric tests of the home screen's pager, search box, bottom bar, menu, bookmarking,
 * screenshots, sharing, back key, permission request and touch forwarding. Each test starts a
 * fresh HomeActivity, while a local search API server, started once, is shared by all tests
 * through a static field. Helpers switch pager pages, type searches, open the bottom menu, pick
 * items by label, and read which activity was started next.
 */
package com.quavinia.fastbrowser.Activity;

import static com.quavinia.fastbrowser.Activity.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavinia.browser.R;
import com.quavinia.fastbrowser.Fragment.BrowserFragment;
import com.quavinia.fastbrowser.Fragment.HomeBrowserFragment;
import com.quavinia.fastbrowser.bean.BookMark;
import com.quavinia.fastbrowser.db.GreenDaoManager;
import com.quavinia.fastbrowser.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import searchapi.SearchServer;

/**
 * Native graphics make Bitmap and Canvas really draw, which the screenshot test reads back as PNG
 * bytes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

  /**
   * The address the second pager page starts with, which bookmarks and shares made from that page
   * must carry.
   */
  private static final String SECOND_URL = "https://yz.m.sm.cn/?from=wm221230";
  /**
   * Null means not running: start creates it once, and the no-API test stops it and sets it to
   * null so a later start makes a new one.
   */
  private static HttpServer server;
  private HomeActivity activity;

  @Before
  public void start() throws Exception {
    if (server == null) {
      server = SearchServer.start();
    }
    activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
  }

  /**
   * Switches the pager, then takes the fragment at the same index in the manager, which assumes
   * the fragments were added in page order.
   */
  private BrowserFragment page(int item) {
    activity.homePager.setCurrentItem(item);
    idle();
    return (BrowserFragment) activity.getSupportFragmentManager().getFragments().get(item);
  }

  private ShadowWebView webView(BrowserFragment fragment) {
    return shadowOf(fragment.getmWebView());
  }

  private ShadowWebView homeBrowser() {
    return webView(activity.findFragment(HomeBrowserFragment.class));
  }

  private void search(String text) {
    activity.tvSearch.setText(text);
    activity.tvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    idle();
  }

  private ViewGroup openMenu() {
    click(activity.ibnMenu);
    // Returns the menu's root view, whose children are its rows, so a child count gives the number
    // of items.
    return (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog").getView();
  }

  private void menu(String label) {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches any view whose text contains the label, and the first match is
    // clicked.
    openMenu().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
    click(found.get(0));
  }

  private String started() {
    // Each call consumes the next started intent, so calls must follow the order in which
    // activities were started.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void startShowsTheBarsAndThreePages() {
    assertEquals(3, activity.homePager.getAdapter().getCount());
    assertEquals(SECOND_URL, webView(page(1)).getLastLoadedUrl());
    assertEquals(5, activity.bottomView.getChildCount());
  }

  @Test
  public void theSiteListComesFromTheSearchApiAndOpensOnTheHomePage() throws Exception {
    // Polls until third_pager_url holds the expected value, since the reply arrives
    // asynchronously.
    waitFor(() -> "https://m.sogou.com/".equals(SPUtils.getString("third_pager_url", null)));
    assertEquals("https://m.baidu.com/", SPUtils.getString("second_pager_url", null));
    click(activity.ibRefresh);
    ListView sites = activity.findViewById(R.id.site_list);
    assertEquals(3, sites.getCount());
    assertEquals("百度", sites.getItemAtPosition(0));
    // Clicking position 1 must load that site's URL in the home browser, through the RefreshEvent
    // that FirstFragment posts.
    sites.performItemClick(null, 1, 1);
    idle();
    assertEquals("https://m.sogou.com/", homeBrowser().getLastLoadedUrl());
  }

  @Test
  public void withFewerThanTwoSitesOrNoSearchApiTheAppStillStarts() throws Exception {
    // Replaces the list endpoint so every path answers 200 with an empty JSON object, a reply with
    // no site list.
    server.removeContext("/search/getList.do");
    server.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, 2);
      exchange.getResponseBody().write("{}".getBytes());
      exchange.close();
    });
    Robolectric.buildActivity(HomeActivity.class).setup();
    // Waits for a second onFinished log entry and requires no onError entry, even though the reply
    // has no sites.
    waitFor(() -> ShadowLog.getLogsForTag("onFinished").size() > 1);
    assertTrue(ShadowLog.getLogsForTag("onError").isEmpty());
    // With the server gone, the next start must log onError yet keep running.
    server.stop(0);
    server = null;
    ShadowLog.clear();
    HomeActivity started = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> !ShadowLog.getLogsForTag("onError").isEmpty());
    assertFalse(started.isFinishing());
  }

  @Test
  public void aSearchOpensAnAddressOrTheEnginesResultsInOneHomeBrowser() {
    search("example.com/a");
    HomeBrowserFragment browser = activity.findFragment(HomeBrowserFragment.class);
    assertEquals("http://example.com/a", homeBrowser().getLastLoadedUrl());
    search(" https://example.org ");
    assertEquals("https://example.org", homeBrowser().getLastLoadedUrl());
    search("fast browser 1.0");
    // The same home browser is reused for later searches, rather than a new one being added.
    assertSame(browser, activity.findFragment(HomeBrowserFragment.class));
    assertEquals("https://yz.m.sm.cn/s?q=fast%20browser%201.0", homeBrowser().getLastLoadedUrl());
  }

  @Test
  public void backAndForwardMoveInThePagesHistory() {
    BrowserFragment page = page(2);
    // Two history entries make back possible, and then forward after it.
    webView(page).pushEntryToHistory("http://a.example/");
    webView(page).pushEntryToHistory("http://b.example/");
    click(activity.ibnGoBack);
    assertEquals("http://a.example/", page.getmWebView().getUrl());
    click(activity.ibnForward);
    assertEquals("http://b.example/", page.getmWebView().getUrl());
  }

  @Test
  public void homeGoesBackToTheFirstPageAndClosesTheHomeBrowser() {
    // A search opens the home browser; home must both return to page 0 and remove that browser.
    search("example.com");
    page(1);
    click(activity.ibnHome);
    assertEquals(0, activity.homePager.getCurrentItem());
    assertNull(activity.findFragment(HomeBrowserFragment.class));
  }

  @Test
  public void aBookmarkIsSavedFromAPageAndRefusedOnTheHomePage() {
    // On the home page there is no page to bookmark, so only a toast appears.
    click(activity.ibBookMark);
    assertEquals("当前页面不能添加到书签！", ShadowToast.getTextOfLatestToast());
    page(1);
    click(activity.ibnBookMark);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.et_title)).setText("神马");
    click(dialog.getActionButton(DialogAction.POSITIVE));
    // Newest first, so row 0 is the bookmark just saved.
    BookMark saved = GreenDaoManager.list(GreenDaoManager.BOOK_MARK).get(0);
    assertEquals("神马", saved.getName());
    assertEquals(SECOND_URL, saved.getUrl());
  }

  @Test
  public void refreshReloadsTheCurrentPage() {
    ShadowWebView webView = webView(page(1));
    webView.pushEntryToHistory("http://c.example/");
    // The refresh button loads the current history entry's URL, while the menu item calls reload.
    click(activity.ibRefresh);
    assertEquals("http://c.example/", webView.getLastLoadedUrl());
    menu("刷新");
    assertEquals(1, webView.getReloadInvocations());
  }

  @Test
  public void theMenuOffersThePageItemsOnlyOnAPage() {
    // Home shows five rows because BottomDialogFragment skips the four PAGE_ITEMS; a page shows
    // all nine.
    assertEquals(5, openMenu().getChildCount());
    page(1);
    assertEquals(9, openMenu().getChildCount());
    menu("历史");
    assertEquals(HistoryActivity.class.getName(), started());
    menu("书签");
    assertEquals(BookMarkActivity.class.getName(), started());
    menu("设置");
    assertEquals(SettingActivity.class.getName(), started());
  }

  @Test
  public void aScreenshotIsSavedAsAPng() throws Exception {
    page(1);
    menu("截图");
    // Saving runs in the background, so the test waits for the result toast.
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
    assertTrue(ShadowToast.getTextOfLatestToast().endsWith(files[0].getPath()));
    // A PNG file begins with one byte followed by the ASCII letters PNG, read here as bytes 1 to
    // 3.
    assertEquals("PNG", new String(Files.readAllBytes(files[0].toPath()), 1, 3, "ISO-8859-1"));
  }

  @Test
  public void shareSendsThePagesTitleAndAddress() {
    page(1);
    menu("分享");
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    // The text must end with a newline and the page URL; what comes before is not checked.
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + SECOND_URL));
  }

  @Test
  public void goToTopScrollsThePageToItsTop() {
    View webView = page(1).getmWebView();
    webView.scrollTo(0, 300);
    menu("回到顶部");
    // Advances the main looper by a second, so a scroll that runs over time can finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0, webView.getScrollY());
  }

  @Test
  public void exitClosesTheApp() {
    menu("退出");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theBackKeyGoesBackInThePageThenLeaves() {
    BrowserFragment page = page(1);
    webView(page).pushEntryToHistory("http://a.example/");
    webView(page).pushEntryToHistory("http://b.example/");
    // The first back moves within the page's history; the second, with no history left, finishes
    // the activity.
    activity.onBackPressed();
    assertEquals("http://a.example/", page.getmWebView().getUrl());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void storageIsAskedForAndRefusedForGoodLeadsToTheSystemSettings() {
    // Starting the home screen asks for storage at once, through the permission library's
    // activity.
    Intent asked = shadowOf(activity).getNextStartedActivity();
    assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
    Robolectric.buildActivity(PermissionActivity.class, asked).create();
    // -1 is PackageManager.PERMISSION_DENIED for each requested permission, which leads to a
    // dialog pointing to the system settings.
    Robolectric.buildActivity(PermissionActivity.class, shadowOf(activity).getNextStartedActivity()).create().get()
        .onRequestPermissionsResult(0, Permission.STORAGE, new int[]{-1, -1});
    idle();
    // The positive button must open this app's details page in the system settings.
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void touchesReachTheRegisteredListeners() {
    ArrayList<MotionEvent> touches = new ArrayList<>();
    // touches::add is the listener, and the very event dispatched must arrive unchanged.
    activity.registerMyOnTouchListener(touches::add);
    MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
    activity.dispatchTouchEvent(touch);
    assertEquals(touch, touches.get(0));
  }
}
