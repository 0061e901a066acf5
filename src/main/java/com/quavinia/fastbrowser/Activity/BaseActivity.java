/*
 * Base for screens: onCreate sets the layout from getContentView, binds views with ButterKnife,
 * then calls init; onDestroy releases the binding.
 */
package com.quavinia.fastbrowser.Activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

  private Unbinder unbinder;

  public abstract int getContentView();

  public abstract void init(Bundle savedInstanceState);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getContentView());
    // Bound after setContentView, since binding looks the views up in the layout just set.
    unbinder = ButterKnife.bind(this);
    init(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }
}
