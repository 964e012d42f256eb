/*
 * Connects AdvanceApplyActivity's layout to its fields. The constructor looks up each view by id
 * under one root view, stores it on the target, and gives six views a debounced click listener.
 * All six listeners forward to the single target.onViewClicked(View), which receives the clicked
 * view so it can tell them apart. Four of those six are also stored as fields; pdfView and
 * img_advance only get listeners. The six clicked views are kept here so unbind can detach their
 * listeners after it clears the target's fields, and a binding may be unbound only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class AdvanceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private AdvanceApplyActivity target;

  /**
   * Each ...Click field holds a view whose listener this binding installed, kept only so unbind
   * can remove that listener.
   */
  private View imgPdfClick;

  private View imgDeleteClick;

  private View btnDisagreeClick;

  private View btnEntureClick;

  private View pdfViewClick;

  private View imgAdvanceClick;

  @UiThread
  public AdvanceApplyActivity_ViewBinding(AdvanceApplyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window and are found only if the layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceApplyActivity_ViewBinding(final AdvanceApplyActivity target, View source) {
    this.target = target;

    // A missing id fails at once with an exception whose message uses the quoted field
    // description, instead of leaving a null field to fail later; the found view is also cast to
    // the requested class.
    target.edtApplyCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_apply_company_name, "field 'edtApplyCompanyName'", EditText.class);
    target.edtApplyCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_apply_company_address, "field 'edtApplyCompanyAddress'", EditText.class);
    target.edtApplyCompanyPerson = Utils.findRequiredViewAsType(source, R.id.edt_apply_company_person, "field 'edtApplyCompanyPerson'", EditText.class);
    target.edtApplyCompanyPersonId = Utils.findRequiredViewAsType(source, R.id.edt_apply_company_person_id, "field 'edtApplyCompanyPersonId'", EditText.class);
    target.edtApplyCompanyPersonTell = Utils.findRequiredViewAsType(source, R.id.edt_apply_company_person_tell, "field 'edtApplyCompanyPersonTell'", EditText.class);
    target.businessLicenseRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_business_license, "field 'businessLicenseRecyclerView'", RecyclerView.class);
    target.djRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dj, "field 'djRecyclerView'", RecyclerView.class);
    target.otherRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_other, "field 'otherRecyclerView'", RecyclerView.class);
    target.bzjRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_bzj, "field 'bzjRecyclerView'", RecyclerView.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener,
    // so the field and the listener refer to the same view.
    View view = Utils.findRequiredView(source, R.id.img_pdf, "field 'imgPDF' and method 'onViewClicked'");
    target.imgPDF = Utils.castView(view, R.id.img_pdf, "field 'imgPDF'", ImageView.class);
    imgPdfClick = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap reaches
    // onViewClicked once; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_success_show_pdf, "field 'relativeLayout'", RelativeLayout.class);
    target.edtCompanyIntroduction = Utils.findRequiredViewAsType(source, R.id.edt_company_introduction, "field 'edtCompanyIntroduction'", EditText.class);
    target.llDjFile = Utils.findRequiredViewAsType(source, R.id.ll_dj_file, "field 'llDjFile'", LinearLayout.class);
    target.llOtherFile = Utils.findRequiredViewAsType(source, R.id.ll_other_file, "field 'llOtherFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
    target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    btnDisagreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enture, "field 'btnEnture' and method 'onViewClicked'");
    target.btnEnture = Utils.castView(view, R.id.btn_enture, "field 'btnEnture'", Button.class);
    btnEntureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdvanceContract = Utils.findRequiredViewAsType(source, R.id.ll_advance_contract, "field 'llAdvanceContract'", LinearLayout.class);
    target.llBzjFile = Utils.findRequiredViewAsType(source, R.id.ll_bzj_file, "field 'llBzjFile'", LinearLayout.class);
    target.recyclerDz = Utils.findRequiredViewAsType(source, R.id.recycler_dz, "field 'recyclerDz'", RecyclerView.class);
    target.llDzFile = Utils.findRequiredViewAsType(source, R.id.ll_dz_file, "field 'llDzFile'", LinearLayout.class);
    // Only the click is bound here, with no field, but the view is still required, so a layout
    // without pdfView fails at bind time.
    view = Utils.findRequiredView(source, R.id.pdfView, "method 'onViewClicked'");
    pdfViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_advance, "method 'onViewClicked'");
    imgAdvanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceApplyActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the activity even if a
    // later step throws.
    this.target = null;

    target.edtApplyCompanyName = null;
    target.edtApplyCompanyAddress = null;
    target.edtApplyCompanyPerson = null;
    target.edtApplyCompanyPersonId = null;
    target.edtApplyCompanyPersonTell = null;
    target.businessLicenseRecyclerView = null;
    target.djRecyclerView = null;
    target.otherRecyclerView = null;
    target.bzjRecyclerView = null;
    target.imgPDF = null;
    target.imgDelete = null;
    target.relativeLayout = null;
    target.edtCompanyIntroduction = null;
    target.llDjFile = null;
    target.llOtherFile = null;
    target.btnDisagree = null;
    target.btnEnture = null;
    target.llAdvanceContract = null;
    target.llBzjFile = null;
    target.recyclerDz = null;
    target.llDzFile = null;

    // Listeners are detached because each anonymous listener captures the activity, and the views
    // would otherwise keep holding it.
    imgPdfClick.setOnClickListener(null);
    imgPdfClick = null;
    imgDeleteClick.setOnClickListener(null);
    imgDeleteClick = null;
    btnDisagreeClick.setOnClickListener(null);
    btnDisagreeClick = null;
    btnEntureClick.setOnClickListener(null);
    btnEntureClick = null;
    pdfViewClick.setOnClickListener(null);
    pdfViewClick = null;
    imgAdvanceClick.setOnClickListener(null);
    imgAdvanceClick = null;
  }
}
