/*
 * Binds the picture grid and the two text fields of FeedbackActivity and sends clicks on the
 * submit button to its onViewClicked. The button has no field in the activity, so it is kept here
 * only so that unbind can remove its listener. unbind clears the fields first, then the listener,
 * and may run only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnFeedbackSubmitWidgetRef;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.edtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.edt_feedback_content, "field 'edtFeedbackContent'", EditText.class);
    target.edtFeedbackPhoneEmail = Utils.findRequiredViewAsType(source, R.id.edt_feedback_phone_email, "field 'edtFeedbackPhoneEmail'", EditText.class);
    // Looked up only to attach the listener; a missing button id throws an exception here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onViewClicked'");
    btnFeedbackSubmitWidgetRef = view;
    // Debounced, so a quick second tap on submit that arrives before the first is dispatched is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edtFeedbackContent = null;
    target.edtFeedbackPhoneEmail = null;

    btnFeedbackSubmitWidgetRef.setOnClickListener(null);
    btnFeedbackSubmitWidgetRef = null;
  }
}
