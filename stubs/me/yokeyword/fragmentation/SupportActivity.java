/*
 * Stand-in for the Fragmentation library's SupportActivity, which no registry here serves:
 * only the members that the app calls.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

  /** The back key goes first to the visible fragments, the innermost first; then to onBackPressedSupport. */
  @Override
  public void onBackPressed() {
    if (!SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
      onBackPressedSupport();
    }
  }

  /** Pops the back stack, or at its root finishes. */
  public void onBackPressedSupport() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.getBackStackEntryCount() > 1) {
      fragmentManager.popBackStack();
    } else {
      finish();
    }
  }

  /** The first fragment of that class that this screen holds, at any depth. */
  public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
    return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
  }

  public void loadRootFragment(int containerId, SupportFragment toFragment) {
    new ExtraTransaction(getSupportFragmentManager()).loadRootFragment(containerId, toFragment);
  }
}
