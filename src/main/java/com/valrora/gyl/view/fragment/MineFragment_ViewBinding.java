/*
 * Connects MineFragment to its layout. The constructor looks up each required view under source
 * and writes the eight widget fields on the fragment. It also gives sixteen clickable views a
 * debouncing listener that forwards the clicked view to onViewClicked. Those clickable views are
 * kept in this object's own fields so unbind can later detach their listeners. unbind is meant to
 * run once after construction: it clears the fragment's fields, removes each listener and drops
 * every reference, and a second call throws.
 */
package com.valrora.gyl.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove its listener; each such field is named after its view id.
   */
  private View btnLogoutView;

  private View btnSignView;

  private View imgAddCodeView;

  private View llMyAdvanceView;

  private View llMyCommentView;

  private View llMyCompanyManagerView;

  private View llMyFavoriteView;

  private View llMyFeedbackView;

  private View llMyIntroductionView;

  private View llMyNoviceView;

  private View llMyOrderView;

  private View llMyRecommendView;

  private View llMyWalletView;

  private View llUpdateVersionView;

  private View llUserInfoView;

  private View rimgUserPhotoView;

  /**
   * source must contain every listed id; findRequiredView fails for a missing one, and the quoted
   * description names the field or method that needed it in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rimg_user_photo, "field 'roundedImageView' and method 'onViewClicked'");
    // castView checks the same view against the field's type, so one lookup serves both the field
    // and the click listener.
    target.roundedImageView = Utils.castView(view, R.id.rimg_user_photo, "field 'roundedImageView'", RoundedImageView.class);
    rimgUserPhotoView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click binding are only assigned to the fragment and are not kept in this
    // object.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "field 'llMyFavorite' and method 'onViewClicked'");
    target.llMyFavorite = Utils.castView(view, R.id.ll_my_favorite, "field 'llMyFavorite'", LinearLayout.class);
    llMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btn_logout, "field 'btnLogOut'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with only a click binding are stored here and never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_update_version, "method 'onViewClicked'");
    llUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_comment, "method 'onViewClicked'");
    llMyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_feedback, "method 'onViewClicked'");
    llMyFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_advance, "method 'onViewClicked'");
    llMyAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onViewClicked'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_company_manager, "method 'onViewClicked'");
    llMyCompanyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_introduction, "method 'onViewClicked'");
    llMyIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_novice, "method 'onViewClicked'");
    llMyNoviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_recommend, "method 'onViewClicked'");
    llMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_code, "method 'onViewClicked'");
    imgAddCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so every later call hits the check above.
    this.target = null;

    // After this point the fragment's widget fields are null, so code touching them must run
    // between construction and unbind.
    target.roundedImageView = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.llMyOrder = null;
    target.llMyFavorite = null;
    target.btnLogOut = null;
    target.tvVersionInfo = null;
    target.btnSign = null;

    // Removing each listener drops the view's reference back to the fragment, since a view can
    // outlive this binding.
    rimgUserPhotoView.setOnClickListener(null);
    rimgUserPhotoView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyFavoriteView.setOnClickListener(null);
    llMyFavoriteView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    llUpdateVersionView.setOnClickListener(null);
    llUpdateVersionView = null;
    llMyCommentView.setOnClickListener(null);
    llMyCommentView = null;
    llMyFeedbackView.setOnClickListener(null);
    llMyFeedbackView = null;
    llMyAdvanceView.setOnClickListener(null);
    llMyAdvanceView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llMyCompanyManagerView.setOnClickListener(null);
    llMyCompanyManagerView = null;
    llMyIntroductionView.setOnClickListener(null);
    llMyIntroductionView = null;
    llMyNoviceView.setOnClickListener(null);
    llMyNoviceView = null;
    llMyRecommendView.setOnClickListener(null);
    llMyRecommendView = null;
    // Every view stored in the constructor is detached here in the same order, so adding a click
    // binding needs a matching field, a lookup in the constructor and a release here.
    imgAddCodeView.setOnClickListener(null);
    imgAddCodeView = null;
  }
}
