/*
 * Arguments carry the start URL. onCreate copies it into url, and onCreateView builds the WebView
 * from it, reading the image and text-size settings at that moment. Each finished load is stored
 * as a history row with the page title and the current time. The host drives navigation through
 * goBack, goForward and updateUrl.
 */
package com.quavinia.fastbrowser.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavinia.fastbrowser.bean.BookMark;
import com.quavinia.fastbrowser.db.GreenDaoManager;
import com.quavinia.fastbrowser.util.SPUtils;

import me.yokeyword.fragmentation.SupportFragment;

/** A browsing page: a WebView that keeps navigation inside itself, with the saved settings applied. */
public class BrowserFragment extends SupportFragment {

  private WebView mWebView;
  private String url;

  public static BrowserFragment newInstance(String url, String type) {
    return withArguments(new BrowserFragment(), url, type);
  }

  /**
   * Generic, so subclasses get their own type back, as HomeBrowserFragment does.
   */
  static <T extends BrowserFragment> T withArguments(T fragment, String url, String type) {
    Bundle args = new Bundle();
    args.putString("url", url);
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    url = getArguments().getString("url");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mWebView = new WebView(getContext());
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    // Defaults are images on and 100 percent text; a changed setting takes effect only when the
    // view is built again.
    settings.setLoadsImagesAutomatically(!SPUtils.getBoolean("setting_no_img", false));
    settings.setTextZoom(SPUtils.getInt("setting_text_size", 100));
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        BookMark history = new BookMark();
        history.setName(view.getTitle());
        history.setUrl(url);
        history.setTime(System.currentTimeMillis());
        GreenDaoManager.insert(GreenDaoManager.HISTORY, history);
      }
    });
    mWebView.loadUrl(url);
    return mWebView;
  }

  public WebView getmWebView() {
    return mWebView;
  }

  public void goBack() {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    }
  }

  public void goForward() {
    if (mWebView.canGoForward()) {
      mWebView.goForward();
    }
  }

  /**
   * Keeps url in step, so a rebuilt view loads the latest address, not the first one.
   */
  public void updateUrl(String url) {
    this.url = url;
    mWebView.loadUrl(url);
  }

  @Override
  public boolean onBackPressedSupport() {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return false;
  }
}
