/*
 * Looks up the activity's indicator and pager by id, stores them in its fields, and clears those
 * fields again on unbind.
 */
package com.valrora.gyl.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdvanceManagerListActivity_ViewBinding implements Unbinder {
  private AdvanceManagerListActivity target;

  public AdvanceManagerListActivity_ViewBinding(AdvanceManagerListActivity target) {
    // With no root given, the lookup starts from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceManagerListActivity_ViewBinding(AdvanceManagerListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view found has
    // another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_advance_manager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdvanceManagerListActivity target = this.target;
    // A second unbind is rejected, because the first call sets target to null and so reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
