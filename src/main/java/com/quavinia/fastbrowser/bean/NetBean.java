/*
 * The search sites, each a name and a URL; searchs stays null until filled, so readers check for
 * null.
 */
package com.quavinia.fastbrowser.bean;

import java.util.List;

public class NetBean {

  private List<SearchsBean> searchs;

  public List<SearchsBean> getSearchs() {
    return searchs;
  }

  public static class SearchsBean {

    private String name;
    private String url;

    public String getName() {
      return name;
    }

    public String getUrl() {
      return url;
    }
  }
}
