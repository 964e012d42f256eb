/*
 * Binds ConfirmOrderActivity's fourteen package-visible view fields by looking up required views
 * under a source view through ButterKnife. Three of them, the submit button, the address detail
 * row and the add-address row, also get debouncing listeners that forward to onViewClicked. unbind
 * nulls every field, detaches the three listeners and can run only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    private View btnSubmitOrderView;
    private View llAddressDetailView;
    private View rlAddressView;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Searches from the window's decor view, so all ids must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, so layout and field types must match.
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvParamter = Utils.findRequiredViewAsType(source, R.id.tv_paramter, "field 'tvParamter'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_total_price, "field 'tvProductTotalPrice'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // A view that is both a field and a click target is found untyped first, then cast, and
        // the same untyped reference is kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        btnSubmitOrderView = view;
        // The debouncing listener drops rapid repeat taps, which keeps a double tap from
        // submitting the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address_detail, "field 'llAddressDetail' and method 'onViewClicked'");
        target.llAddressDetail = Utils.castView(view, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
        llAddressDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id rl_add_ress is bound to the field rlAddress, so renaming either the id or the
        // field means changing both here.
        view = Utils.findRequiredView(source, R.id.rl_add_ress, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_add_ress, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind throws IllegalStateException
        // instead of failing on null views.
        this.target = null;

        target.imgProduct = null;
        target.tvTitle = null;
        target.tvParamter = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvProductTotalPrice = null;
        target.tvYunfei = null;
        target.tvMoney = null;
        target.btnSubmitOrder = null;
        target.tvAddress = null;
        target.tvNamePhone = null;
        target.tvDefault = null;
        target.llAddressDetail = null;
        target.rlAddress = null;

        // Listeners are detached through the binding's own references because the activity fields
        // were already nulled above.
        btnSubmitOrderView.setOnClickListener(null);
        btnSubmitOrderView = null;
        llAddressDetailView.setOnClickListener(null);
        llAddressDetailView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
    }
}
