/*
 * Connects MyBlanceActivity's RecyclerView and refresh layout to views under a root view, by
 * default the window's decor view. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.valrora.gyl.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBlanceActivity_ViewBinding implements Unbinder {
  private MyBlanceActivity target;

  public MyBlanceActivity_ViewBinding(MyBlanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBlanceActivity_ViewBinding(MyBlanceActivity target, View source) {
    this.target = target;

    target.rcvMyBlance = Utils.findRequiredViewAsType(source, R.id.rcv_my_blance, "field 'rcvMyBlance'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBlanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyBlance = null;
    target.refreshLayout = null;
  }
}
