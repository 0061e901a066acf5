/*
 * Stand-in for the Fragmentation library's ExtraTransaction, which no registry here serves:
 * only the members that the app calls.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;

public class ExtraTransaction {

  private final FragmentManager fragmentManager;
  private String tag;

  ExtraTransaction(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public ExtraTransaction setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /** Adds the fragment to the container and to the back stack, under the tag or else its class name. */
  public void loadRootFragment(int containerId, SupportFragment toFragment) {
    String name = tag != null ? tag : toFragment.getClass().getName();
    fragmentManager.beginTransaction().add(containerId, toFragment, name).addToBackStack(name)
        .commitAllowingStateLoss();
  }
}
