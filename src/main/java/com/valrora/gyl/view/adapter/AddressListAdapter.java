/*
 * Fills one row per saved delivery address with the name, the phone and an address line built from
 * the detail address followed by the region address. The round badge at the head of the row shows
 * the default-address image when if_default is 1. For any other value it shows a gray background
 * carrying the first letter of the trimmed user name, or a fixed placeholder character when the
 * name is empty. Taps on the edit icon are sent to the adapter's item-child click listener.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

/**
 * @Description: 收货地址适配器
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressListAdapter(List<AddressBean> addressBeanList) {
        super(R.layout.item_address_list, addressBeanList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressBean item) {
        // Registering the edit icon as a child click target lets the host's
        // OnItemChildClickListener receive the tap together with the row position.
        helper.addOnClickListener(R.id.img_address_edit);
        helper.setText(R.id.tv_address_name, CommonUtils.getString(item.getUser_name()));
        helper.setText(R.id.tv_address_phone, CommonUtils.getString(item.getUser_phone()));
        helper.setText(R.id.tv_address_content, CommonUtils.getString(item.getXx_address_detail())
                + CommonUtils.getString(item.getXx_address()));

        TextView tvIfDefault = helper.getView(R.id.tv_address_ifdefault);
        TextView tvDefalutIcon = helper.getView(R.id.tv_default_head);
        // Both branches set the label visibility, the badge background and the badge text, because
        // holders are reused and would otherwise keep the previous address's look. Only the value
        // 1 counts as default.
        if (item.getIf_default() == 1) {
            tvIfDefault.setVisibility(View.VISIBLE);
            tvDefalutIcon.setBackgroundResource(R.mipmap.ic_default_address);
            tvDefalutIcon.setText("");
        } else {
            tvIfDefault.setVisibility(View.GONE);
            tvDefalutIcon.setBackgroundResource(R.mipmap.ic_bg_gray);
            if (!CommonUtils.isEmpty(item.getUser_name())) {
                // The name is trimmed before the first character is taken, so "  Wang" gives "W"
                // rather than a space.
                tvDefalutIcon.setText(item.getUser_name().trim().substring(0, 1));
            } else {
                tvDefalutIcon.setText("无");
            }
        }
    }
}
