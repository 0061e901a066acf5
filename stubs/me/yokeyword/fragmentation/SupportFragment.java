/*
 * Stand-in for the Fragmentation library's SupportFragment, which no registry here serves:
 * only the members that the app calls. pop, getTopFragment and extraTransaction act on
 * the fragments that this one holds.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment {

  /** Returns true when this fragment has taken the back key. */
  public boolean onBackPressedSupport() {
    return false;
  }

  public Fragment getTopFragment() {
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
  }

  public void pop() {
    // This stub pops the child back stack, while the library's pop removes this fragment from its
    // own manager and leaves child stacks to popChild.
    getChildFragmentManager().popBackStack();
  }

  public ExtraTransaction extraTransaction() {
    return new ExtraTransaction(getChildFragmentManager());
  }

  static boolean dispatchBackPressed(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment fragment = fragments.get(i);
      if (fragment instanceof SupportFragment && fragment.isResumed() && fragment.getUserVisibleHint()) {
        return dispatchBackPressed(fragment.getChildFragmentManager())
            || ((SupportFragment) fragment).onBackPressedSupport();
      }
    }
    return false;
  }

  static <T extends SupportFragment> T find(FragmentManager fragmentManager, Class<T> fragmentClass) {
    for (Fragment fragment : fragmentManager.getFragments()) {
      T found = fragmentClass.isInstance(fragment)
          ? fragmentClass.cast(fragment) : find(fragment.getChildFragmentManager(), fragmentClass);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
