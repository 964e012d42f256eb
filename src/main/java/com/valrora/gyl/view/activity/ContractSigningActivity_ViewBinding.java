/*
 * Binds the views of a ContractSigningActivity layout to the activity's fields and sends clicks on
 * five of them to its one onViewClicked handler, which must tell them apart by the clicked view.
 * The constructor looks up each view once and stores it on the target. For each clickable view it
 * also keeps a private reference, so that unbind can later detach its listener. unbind clears the
 * target fields and then the listeners, and may run only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class ContractSigningActivity_ViewBinding implements Unbinder {
  private ContractSigningActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity field for the same view is
   * cleared separately.
   */
  private View pdfViewWidgetRef;

  private View imgFileWidgetRef;

  private View imgDeleteWidgetRef;

  private View tvContractTempletWidgetRef;

  private View tvSignWidgetRef;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ContractSigningActivity_ViewBinding(ContractSigningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractSigningActivity_ViewBinding(final ContractSigningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is not in the
    // layout, so a missing view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.pdfView, "field 'pdfView' and method 'onViewClicked'");
    target.pdfView = Utils.castView(view, R.id.pdfView, "field 'pdfView'", ImageView.class);
    pdfViewWidgetRef = view;
    // The debouncing base class ignores a second click that arrives before the first one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_file, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.img_file, "field 'imageView'", ImageView.class);
    imgFileWidgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteWidgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so no reference is kept for unbind.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_success_show_pdf, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_templet, "field 'tvContractTemplet' and method 'onViewClicked'");
    target.tvContractTemplet = Utils.castView(view, R.id.tv_contract_templet, "field 'tvContractTemplet'", TextView.class);
    tvContractTempletWidgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignWidgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractSigningActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.imageView = null;
    target.imgDelete = null;
    target.relativeLayout = null;
    target.tvContractTemplet = null;
    target.tvSign = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    pdfViewWidgetRef.setOnClickListener(null);
    pdfViewWidgetRef = null;
    imgFileWidgetRef.setOnClickListener(null);
    imgFileWidgetRef = null;
    imgDeleteWidgetRef.setOnClickListener(null);
    imgDeleteWidgetRef = null;
    tvContractTempletWidgetRef.setOnClickListener(null);
    tvContractTempletWidgetRef = null;
    tvSignWidgetRef.setOnClickListener(null);
    tvSignWidgetRef = null;
  }
}
