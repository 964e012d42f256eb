/*
 * Builds the notice text in onCreate and makes the link phrase a red, non-underlined clickable
 * span. Tapping the span starts NewsDetailsActivity with a title, a page URL and show_bottom set
 * to false. Both buttons share one onClick, which tells them apart by view id. Agreeing writes the
 * flag through SPUtils and dismisses the popup; disagreeing calls ActivityCollector.finishAll
 * without dismissing it.
 */
package com.valrora.gyl.customview.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.valrora.gyl.R;
import com.valrora.gyl.utils.ActivityCollector;
import com.valrora.gyl.view.activity.NewsDetailsActivity;

/**
 * First-launch privacy notice. The link opens the full agreement; agreeing stores "showed" so the
 * notice is not shown again, and disagreeing closes every screen of the app.
 */
public class PrivaceWebViewPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * The span is found by searching for this exact text, so it must appear unchanged in the
     * content.
     */
    private static final String LINK = "《隐私政策与用户协议》";

    public PrivaceWebViewPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_privace_webview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String content = "欢迎使用供应链！我们依据相关法律法规制定了" + LINK + "，请您在使用前仔细阅读并充分理解：\n"
                + "1. 为向您提供交易、支付、融资等服务，我们会收集必要的账号、企业及设备信息；\n"
                + "2. 未经您的同意，我们不会向第三方提供您的个人信息；\n"
                + "3. 您可以查询、更正、删除您的个人信息，也可以注销账号。\n"
                + "点击“同意”即表示您已阅读并同意上述协议。";
        SpannableString text = new SpannableString(content);
        // If LINK were not in the content, indexOf would return -1 and setSpan would throw.
        int start = content.indexOf(LINK);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                intent.putExtra("news_title", "隐私政策与用户协议");
                intent.putExtra("news_url", "https://agreement.example/html/agreement.html");
                intent.putExtra("show_bottom", false);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#E0312B"));
                ds.setUnderlineText(false);
            }
        }, start, start + LINK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvContent = findViewById(R.id.tv_privace_content);
        tvContent.setText(text);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_privace_agree).setOnClickListener(this);
        findViewById(R.id.tv_privace_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privace_agree:
                // Stored as the boolean true under the key "showed" in the default SPUtils store.
                SPUtils.getInstance().put("showed", true);
                dismiss();
                break;
            case R.id.tv_privace_disagree:
                // The popup is not dismissed here.
                ActivityCollector.finishAll();
                break;
            default:
                break;
        }
    }
}
