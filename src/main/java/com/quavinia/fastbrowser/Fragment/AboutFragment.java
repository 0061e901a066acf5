/*
 * Shows the app name and version in a centered text view built in code.
 */
package com.quavinia.fastbrowser.Fragment;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavinia.browser.R;

import me.yokeyword.fragmentation.SupportFragment;

public class AboutFragment extends SupportFragment {

  public static AboutFragment newInstance() {
    return new AboutFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    TextView about = new TextView(getContext());
    about.setBackgroundColor(Color.WHITE);
    // Clickable, so taps are consumed here rather than reaching views beneath.
    about.setClickable(true);
    about.setGravity(Gravity.CENTER);
    // Stays empty if the package lookup fails, so the text still shows, with nothing after the
    // version label.
    String version = "";
    try {
      version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    about.setText(getString(R.string.app_name) + "\n版本 " + version);
    return about;
  }
}
