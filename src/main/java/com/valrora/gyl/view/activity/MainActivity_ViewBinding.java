/*
 * Looks up MainActivity's pager, tab indicator and three tab views under a root view and assigns
 * them to its fields, and unbind nulls them again. No clicks are bound here, so unbind only clears
 * fields and refuses to run a second time.
 */
package com.valrora.gyl.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.CustomViewPager;
import com.valrora.gyl.customview.alphatabs.AlphaTabView;
import com.valrora.gyl.customview.alphatabs.AlphaTabsIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be in
   * place.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    target.homeTabview = Utils.findRequiredViewAsType(source, R.id.home_tabview, "field 'homeTabview'", AlphaTabView.class);
    target.classifyTabview = Utils.findRequiredViewAsType(source, R.id.classify_tabview, "field 'classifyTabview'", AlphaTabView.class);
    target.mineTabview = Utils.findRequiredViewAsType(source, R.id.mine_tabview, "field 'mineTabview'", AlphaTabView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.alphaIndicator = null;
    target.homeTabview = null;
    target.classifyTabview = null;
    target.mineTabview = null;
  }
}
