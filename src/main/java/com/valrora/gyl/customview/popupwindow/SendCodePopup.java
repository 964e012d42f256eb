/*
 * Centered dialog for entering a verification code. It forwards its three buttons to the IPayMoney
 * it was built with: close, request a code through sendCode, and pay through blancePay with the
 * entered code.
 */
package com.valrora.gyl.customview.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.ClearEditText;
import com.valrora.gyl.payinterface.IPayMoney;
import com.lxj.xpopup.core.CenterPopupView;

public class SendCodePopup extends CenterPopupView implements View.OnClickListener {
    private final IPayMoney context;
    private TextView tvCode;
    ClearEditText cedtCode;

    /**
     * The callback is also cast to Context for the popup itself, so it must be a Context too, such
     * as an Activity implementing IPayMoney. Otherwise the cast throws ClassCastException.
     */
    public SendCodePopup(IPayMoney context) {
        super(((Context)context));
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView img_delete = findViewById(R.id.img_delete);
        tvCode = findViewById(R.id.tv_get_code);
        Button btnPay = findViewById(R.id.btn_pay);
        cedtCode = findViewById(R.id.cedt_code);//验证码
        btnPay.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        img_delete.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_send_code;
    }

    /**
     * color is a resource id resolved through getResources; call this only after onCreate has
     * bound tvCode.
     */
    public void setTextCode(String text,int color) {
        tvCode.setText(text);
        tvCode.setTextColor(getResources().getColor(color));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                dismiss();
                break;
            case R.id.tv_get_code:
                context.sendCode();
                break;
            // The popup stays open after the pay tap, so closing it is up to whoever handles
            // blancePay.
            case R.id.btn_pay:
                String code = cedtCode.getText().toString();
                context.blancePay(code);
                break;
        }
    }
}
