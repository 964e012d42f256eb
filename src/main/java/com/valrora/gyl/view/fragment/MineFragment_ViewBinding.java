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

/**
 * Binds MineFragment's views and click handler. Every clickable view is kept in a field here,
 * whether or not the fragment holds it, so unbind can remove its listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131296379;

  private View view2131296388;

  private View view2131296592;

  private View view2131296705;

  private View view2131296707;

  private View view2131296708;

  private View view2131296709;

  private View view2131296710;

  private View view2131296712;

  private View view2131296713;

  private View view2131296714;

  private View view2131296715;

  private View view2131296717;

  private View view2131296731;

  private View view2131296734;

  private View view2131296909;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the layout lacks the id, and the quoted text names the
    // field and method in that error. castView fails when the view is not of the given type.
    view = Utils.findRequiredView(source, R.id.rimg_user_photo, "field 'roundedImageView' and method 'onViewClicked'");
    target.roundedImageView = Utils.castView(view, R.id.rimg_user_photo, "field 'roundedImageView'", RoundedImageView.class);
    view2131296909 = view;
    // Every listener forwards to the single onViewClicked, which switches on the view id. The
    // debouncing listener drops clicks that arrive before the main thread has finished handling
    // the current one, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get a fragment field but no listener, so nothing is stored for them here.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "field 'llMyFavorite' and method 'onViewClicked'");
    target.llMyFavorite = Utils.castView(view, R.id.ll_my_favorite, "field 'llMyFavorite'", LinearLayout.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btn_logout, "field 'btnLogOut'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are click-only. The fragment has no field for them, but each is still
    // stored here so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_update_version, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_comment, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_feedback, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_advance, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_company_manager, "method 'onViewClicked'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_introduction, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_novice, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_recommend, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_code, "method 'onViewClicked'");
    view2131296592 = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so this binding stops holding the fragment.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed views be collected while the fragment
    // itself lives on.
    target.roundedImageView = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.llMyOrder = null;
    target.llMyFavorite = null;
    target.btnLogOut = null;
    target.tvVersionInfo = null;
    target.btnSign = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment. The field is nulled afterwards.
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
