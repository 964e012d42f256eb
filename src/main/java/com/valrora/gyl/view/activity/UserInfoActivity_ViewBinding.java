/*
 * Routes clicks on the four rows of the profile settings screen to the activity's onViewClicked.
 * The activity has no bound fields, so only the row views are kept, for unbind to reach. Each
 * lookup throws if its id is absent from the layout. unbind removes all four listeners and throws
 * if called a second time.
 */
package com.valrora.gyl.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View llUserPwdView;

  private View llUserEmailView;

  private View llUserPhoneView;

  private View llUserBaseinfoView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // One local is reused for every row, because each view is needed only long enough to store it
    // and attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_user_pwd, "method 'onViewClicked'");
    llUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares one handler, which switches on the id of the view passed here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_email, "method 'onViewClicked'");
    llUserEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "method 'onViewClicked'");
    llUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_baseinfo, "method 'onViewClicked'");
    llUserBaseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is only checked and cleared here, since there are no activity fields to null out.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its captured reference to the activity.
    llUserPwdView.setOnClickListener(null);
    llUserPwdView = null;
    llUserEmailView.setOnClickListener(null);
    llUserEmailView = null;
    llUserPhoneView.setOnClickListener(null);
    llUserPhoneView = null;
    llUserBaseinfoView.setOnClickListener(null);
    llUserBaseinfoView = null;
  }
}
