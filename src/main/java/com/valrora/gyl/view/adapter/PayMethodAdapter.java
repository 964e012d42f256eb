/*
 * Binds one payment-method row: icon, name, a balance shown only for pay id 4, and a check mark
 * visible only when the method's checked flag is set. The adapter only draws the flag; picking a
 * method is left to whoever handles clicks and updates the beans.
 */
package com.valrora.gyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;

import java.util.List;

/**
 * @类描述：支付方式适配器
 */
public class PayMethodAdapter extends BaseQuickAdapter<PayMethodBean, BaseViewHolder> {
    public PayMethodAdapter(@Nullable List<PayMethodBean> data) {
        super(R.layout.item_pay_method, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayMethodBean item) {
        ImageView imgPayIcon = helper.getView(R.id.img_pay_icon);
        GlideUtils.with(mContext, item.getPay_icon(), imgPayIcon);
        helper.setText(R.id.tv_pay_text, CommonUtils.getString(item.getPay_name()));
        // Other methods get an empty text, so a recycled row never shows a balance that is not its
        // own.
        if (item.getPay_id() == 4) {
            helper.setText(R.id.tv_blance, CommonUtils.getString("¥ " + item.getUser_money()));
        } else {
            helper.setText(R.id.tv_blance, "");
        }
        // true makes the check image visible, and false removes it from the layout (GONE).
        if (item.isChcked()) {
            helper.setGone(R.id.img_check, true);
        } else {
            helper.setGone(R.id.img_check, false);
        }
    }
}
