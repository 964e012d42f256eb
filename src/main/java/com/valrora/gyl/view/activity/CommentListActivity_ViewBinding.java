/*
 * Binds CommentListActivity's tab indicator and pager fields by id from a root view, and unbind
 * clears them again. Each lookup fails at bind time if the view is missing or has the wrong type,
 * and a second unbind throws.
 */
package com.valrora.gyl.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_comment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
