/*
 * Serves a fixed list of fragments to a pager by position. The list belongs to the caller, and
 * getCount follows its size.
 */
package com.quavinia.fastbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/** The home screen's pages; after notifyDataSetChanged each page's view is made anew, so that new settings show. */
public class HomePagerAdapter extends FragmentPagerAdapter {

  private final List<SupportFragment> fragments;

  public HomePagerAdapter(FragmentManager fm, List<SupportFragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // The cost is that every page is redone, not just the changed ones.
    return POSITION_NONE;
  }
}
