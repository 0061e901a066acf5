/*
 * One row of the bookmark or history table: page name, URL, and time in milliseconds, which orders
 * the lists newest first.
 */
package com.quavinia.fastbrowser.bean;

public class BookMark {

  private String name;
  private String url;
  private long time;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
