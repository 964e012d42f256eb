/*
 * Lists invoices, showing each one's title and code in the item_invoice_list layout.
 */
package com.valrora.gyl.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.InvoiceListBean;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean, BaseViewHolder> {
    public InvoiceListAdapter( @Nullable List<InvoiceListBean> data) {
        super(R.layout.item_invoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean item) {
        // Both fields are set as-is, without the CommonUtils.getString step that other adapters
        // here use.
        helper.setText(R.id.tv_invoice_title,item.getInvoice_title())
                .setText(R.id.tv_invoice_code,item.getFp_code());
    }
}
