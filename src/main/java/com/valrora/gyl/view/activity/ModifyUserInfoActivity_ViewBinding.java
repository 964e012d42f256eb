/*
 * Connects ModifyUserInfoActivity's bound fields to views found under a root view and attaches its
 * two click handlers; unbind undoes both. The single-argument constructor uses the window's decor
 * view as that root, so the activity's layout must already be set. Each required lookup throws if
 * the id is missing or the view has the wrong type, and the quoted text names the field or method
 * in that error. The tv_code and btn_enture views are kept in fields only so that unbind can
 * detach their listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  private View tvCodeView;

  private View btnEntureView;

  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edtFirst = Utils.findRequiredViewAsType(source, R.id.edt_first, "field 'edtFirst'", EditText.class);
    target.edtMsgCode = Utils.findRequiredViewAsType(source, R.id.edt_msg_code, "field 'edtMsgCode'", EditText.class);
    target.edtPwdOne = Utils.findRequiredViewAsType(source, R.id.edt_pwd_one, "field 'edtPwdOne'", EditText.class);
    target.edtPwdTwo = Utils.findRequiredViewAsType(source, R.id.edt_pwd_two, "field 'edtPwdTwo'", EditText.class);
    target.lastLinealayout = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'lastLinealayout'", LinearLayout.class);
    // tv_code is found once as a plain View so that the same view is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap sends one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionBarImgLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_img_left, "field 'actionBarImgLeft'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.actionBarTvCenter = Utils.findRequiredViewAsType(source, R.id.action_bar_tv_center, "field 'actionBarTvCenter'", TextView.class);
    target.actionBarRightText = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'actionBarRightText'", TextView.class);
    target.actionBarImgRight = Utils.findRequiredViewAsType(source, R.id.action_bar_img_right, "field 'actionBarImgRight'", ImageView.class);
    target.llRightBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llRightBack'", LinearLayout.class);
    target.llNumInfo = Utils.findRequiredViewAsType(source, R.id.ll_num_info, "field 'llNumInfo'", LinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    // btn_enture has no field on the activity; it is looked up only to attach the confirm handler.
    view = Utils.findRequiredView(source, R.id.btn_enture, "method 'onViewClicked'");
    btnEntureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.edtFirst = null;
    target.edtMsgCode = null;
    target.edtPwdOne = null;
    target.edtPwdTwo = null;
    target.lastLinealayout = null;
    target.tvCode = null;
    target.actionBarImgLeft = null;
    target.llLeftBack = null;
    target.actionBarTvCenter = null;
    target.actionBarRightText = null;
    target.actionBarImgRight = null;
    target.llRightBack = null;
    target.llNumInfo = null;
    target.llUserName = null;
    target.edtUserName = null;

    // Removing the listeners drops the anonymous classes' reference to the finished activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnEntureView.setOnClickListener(null);
    btnEntureView = null;
  }
}
