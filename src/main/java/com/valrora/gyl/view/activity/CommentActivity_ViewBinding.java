/*
 * Binds CommentActivity's view fields by id from a root view and sends clicks on the submit button
 * to onViewClicked through a debouncing listener. unbind reverses both steps and may run only
 * once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View btnCommentSubmitView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // With no explicit root, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not the expected type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.edtCommentContent = Utils.findRequiredViewAsType(source, R.id.edt_comment_content, "field 'edtCommentContent'", EditText.class);
    target.rbServiceAttitude = Utils.findRequiredViewAsType(source, R.id.rb_service_attitude, "field 'rbServiceAttitude'", RatingBar.class);
    target.rbServiceQuality = Utils.findRequiredViewAsType(source, R.id.rb_service_quality, "field 'rbServiceQuality'", RatingBar.class);
    target.rbOverallEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_overall_evaluation, "field 'rbOverallEvaluation'", RatingBar.class);
    View view = Utils.findRequiredView(source, R.id.btn_comment_submit, "field 'btnCommentSubmit' and method 'onViewClicked'");
    target.btnCommentSubmit = Utils.castView(view, R.id.btn_comment_submit, "field 'btnCommentSubmit'", Button.class);
    // The button view is kept separately so that unbind can still detach its listener after the
    // field is cleared.
    btnCommentSubmitView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not submit the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edtCommentContent = null;
    target.rbServiceAttitude = null;
    target.rbServiceQuality = null;
    target.rbOverallEvaluation = null;
    target.btnCommentSubmit = null;

    // Clearing the listener stops later clicks from reaching an activity whose fields are already
    // null.
    btnCommentSubmitView.setOnClickListener(null);
    btnCommentSubmitView = null;
  }
}
