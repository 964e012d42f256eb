/*
 * A bottom sheet for choosing between two invoice types. onCreate puts the check icon on the row
 * that matches the type passed in. A tap on either row moves the icon, sets invoiceType to "1"
 * (normal) or "2" (dedicated), reports it through setFpType on AddorEditInvoiceActivity and closes
 * the sheet. Its height is capped at half the screen.
 */
package com.valrora.gyl.customview.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrora.gyl.R;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.view.activity.AddorEditInvoiceActivity;
import com.lxj.xpopup.core.BottomPopupView;

public class InvoiceTypePopup extends BottomPopupView implements View.OnClickListener {
    AddorEditInvoiceActivity context;
    ImageView imgNomalInvoice;
    ImageView imgDedicatedInvoice;
    /**
     * Starts as the caller's value, which may be empty, and is overwritten with "1" or "2" by a
     * row tap.
     */
    String invoiceType;

    public InvoiceTypePopup(AddorEditInvoiceActivity context, String invoiceType) {
        super(context);

        this.context = context;
        this.invoiceType = invoiceType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llNomalInvoice = findViewById(R.id.ll_nomal_invoice);
        llNomalInvoice.setOnClickListener(this);
        imgNomalInvoice = findViewById(R.id.img_nomal_invoice);
        LinearLayout llDedicateInvoice = findViewById(R.id.ll_dedicated_invoice);
        llDedicateInvoice.setOnClickListener(this);
        imgDedicatedInvoice = findViewById(R.id.img_dedicated_invoice);

        // "1" or no type selects the normal invoice, anything else the dedicated one
        if (!CommonUtils.isEmpty(invoiceType)) {
            if (invoiceType.equals("1")) {
                imgNomalInvoice.setImageResource(R.mipmap.ic_nick);
            } else {
                imgDedicatedInvoice.setImageResource(R.mipmap.ic_nick);
            }
        } else {
            imgNomalInvoice.setImageResource(R.mipmap.ic_nick);
        }
    }

    @Override
    protected int getMaxHeight() {
        // A 1920 px tall screen gives 960 px.
        return (int) (CommonUtils.getScreenHeight(getContext()) * .50);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_invoice_type;
    }

    @Override
    public void onClick(View v) {
        // Each branch clears the other row's icon, so only one row shows the check mark after a
        // tap.
        switch (v.getId()) {
            case R.id.ll_nomal_invoice:
                imgNomalInvoice.setImageResource(R.mipmap.ic_nick);
                imgDedicatedInvoice.setImageDrawable(null);
                invoiceType = "1";
                break;
            case R.id.ll_dedicated_invoice:
                imgDedicatedInvoice.setImageResource(R.mipmap.ic_nick);
                imgNomalInvoice.setImageDrawable(null);
                invoiceType = "2";
                break;
        }
        // Only the two rows are registered with this listener, so each call reports the value just
        // set in the switch.
        context.setFpType(invoiceType);
        dismiss();
    }
}
