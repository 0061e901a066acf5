/*
 * Shows the names from the static HomeActivity.searchs list. Tapping row n posts a RefreshEvent
 * with entry n's URL, so the rows and the list must stay in the same order.
 */
package com.quavinia.fastbrowser.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavinia.browser.R;
import com.quavinia.fastbrowser.Activity.HomeActivity;
import com.quavinia.fastbrowser.bean.NetBean;
import com.quavinia.fastbrowser.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/** The home page: the search sites, under the home browser once a search opens it in main_container. */
public class FirstFragment extends SupportFragment {

  /**
   * Set in onCreateView, and update relies on it, so update must not run before the view exists.
   */
  private ListView siteList;

  public static FirstFragment newInstance() {
    return new FirstFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_first, container, false);
    siteList = view.findViewById(R.id.site_list);
    siteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the URL up in searchs at tap time, so update must run whenever searchs changes.
        EventBus.getDefault().post(new RefreshEvent(HomeActivity.searchs.get(position).getUrl()));
      }
    });
    update();
    return view;
  }

  /** Lists the search sites anew, as the search API last gave them. */
  public void update() {
    List<String> names = new ArrayList<>();
    // A null searchs gives an empty list.
    if (HomeActivity.searchs != null) {
      for (NetBean.SearchsBean site : HomeActivity.searchs) {
        names.add(site.getName());
      }
    }
    // A new adapter each time replaces all the old rows.
    siteList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
  }
}
