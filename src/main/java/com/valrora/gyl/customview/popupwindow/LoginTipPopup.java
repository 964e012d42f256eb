/*
 * A centred prompt asking the user to log in. The negative button only closes it. The positive
 * button starts LoginActivity, closes the popup and finishes the activity that showed it.
 */
package com.valrora.gyl.customview.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrora.gyl.R;
import com.valrora.gyl.view.activity.LoginActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class LoginTipPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Kept as an Activity rather than a Context because the positive path calls finish on it.
     */
    private final Activity context;

    public LoginTipPopup(Activity context) {
        super(context);

        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_ios;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_selectNegative).setOnClickListener(this);
        findViewById(R.id.btn_selectPositive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_selectNegative:
                dismiss();
                break;
            case R.id.btn_selectPositive:
                // Finishing the host after starting login takes it off the back stack, so backing
                // out of login does not return to it.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                dismiss();
                context.finish();
                break;
        }
    }
}
