/*
 * An EventBus message naming the URL a subscriber should load.
 */
package com.quavinia.fastbrowser.event;

public class RefreshEvent {

  private final String url;

  public RefreshEvent(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
