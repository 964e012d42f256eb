/*
 * Sets AdvanceFragment's three view fields from the inflated layout in the constructor, and nulls
 * them again in unbind so the fragment stops holding those views.
 */
package com.valrora.gyl.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceFragment_ViewBinding implements Unbinder {
  private AdvanceFragment target;

  public AdvanceFragment_ViewBinding(AdvanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.rcvAdvance = Utils.findRequiredViewAsType(source, R.id.rcv_advance, "field 'rcvAdvance'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAdvance = null;
    target.refreshLayout = null;
    target.rlContent = null;
  }
}
