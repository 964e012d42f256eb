/*
 * Binds the PDF viewer and the status-bar container to the preview activity's fields by resource
 * id, and nulls them in `unbind`.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.lidong.pdf.PDFView;

public class PDFPreviewActivity_ViewBinding implements Unbinder {
  private PDFPreviewActivity target;

  @UiThread
  public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFPreviewActivity target = this.target;
    // A second `unbind` throws because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.statusBarView = null;
  }
}
