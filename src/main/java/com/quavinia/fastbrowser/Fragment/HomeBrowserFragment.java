/*
 * A BrowserFragment whose type argument is always "home".
 */
package com.quavinia.fastbrowser.Fragment;

/** The home page's browser, opened over the site list by a search. */
public class HomeBrowserFragment extends BrowserFragment {

  public static HomeBrowserFragment newInstance(String url) {
    return withArguments(new HomeBrowserFragment(), url, "home");
  }
}
