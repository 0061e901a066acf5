/*
 * Shows a privacy page bundled in the app's assets, in a WebView built in code that fills the
 * screen.
 */
package com.quavinia.fastbrowser.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class WebViewActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl("file:///android_asset/privacy.html");
  }
}
