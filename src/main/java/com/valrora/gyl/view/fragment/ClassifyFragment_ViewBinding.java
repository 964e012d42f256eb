/*
 * Binds ClassifyFragment's two RecyclerView fields to views found in the given root, and nulls
 * them again on unbind.
 */
package com.valrora.gyl.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view found is not a
    // RecyclerView.
    target.rcvClassifyLeft = Utils.findRequiredViewAsType(source, R.id.rcv_classify_left, "field 'rcvClassifyLeft'", RecyclerView.class);
    target.rcvClassifyRight = Utils.findRequiredViewAsType(source, R.id.rcv_classify_right, "field 'rcvClassifyRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.rcvClassifyLeft = null;
    target.rcvClassifyRight = null;
  }
}
