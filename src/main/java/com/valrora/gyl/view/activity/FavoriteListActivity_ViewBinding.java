package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the three views FavoriteListActivity uses. None has a click handler, so unbind only clears
 * fields.
 */
public class FavoriteListActivity_ViewBinding implements Unbinder {
  private FavoriteListActivity target;

  public FavoriteListActivity_ViewBinding(FavoriteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteListActivity_ViewBinding(FavoriteListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout.
    target.rcvFavorite = Utils.findRequiredViewAsType(source, R.id.rcv_favorite, "field 'rcvFavorite'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteListActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFavorite = null;
    target.refreshLayout = null;
    target.rlContent = null;
  }
}
