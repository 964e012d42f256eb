/*
 * Bottom sheet that previews a poster image and shares it through ProductDetailActivity. onCreate
 * sizes the poster and loads it from imgPath. Each share button passes the same path, with a
 * different SHARE_MEDIA target, to the activity's share method. The cancel button closes the
 * sheet.
 */
package com.valrora.gyl.customview.popupwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrora.gyl.R;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.view.activity.ProductDetailActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopup extends BottomPopupView implements View.OnClickListener {

    /**
     * The activity does double duty, serving as the Context for image loading and as the receiver
     * of share calls.
     */
    private final ProductDetailActivity context;
    private final String imgPath;

    public SharePopup(ProductDetailActivity context, String imgPath) {
        super(context);
        this.imgPath = imgPath;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        TextView tv_weichat = findViewById(R.id.tv_weichat);
        tv_weichat.setOnClickListener(this);
        TextView tv_qq = findViewById(R.id.tv_qq);
        tv_qq.setOnClickListener(this);
        TextView tv_weibo = findViewById(R.id.tv_weibo);
        tv_weibo.setOnClickListener(this);
        RoundedImageView rimgPoster = findViewById(R.id.rimg_poster);
        //调整图片大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rimgPoster.getLayoutParams();
        layoutParams.height = CommonUtils.dip2px(getContext(), 310);
        layoutParams.width = (int) (CommonUtils.dip2px(getContext(),310) * 0.7);
        rimgPoster.setLayoutParams(layoutParams);
        GlideUtils.with(context, imgPath,rimgPoster);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Share taps do not dismiss the sheet, so the user can share to several targets in a
            // row.
            case R.id.tv_weichat:
                context.share(SHARE_MEDIA.WEIXIN, imgPath);
                break;
            case R.id.tv_qq:
                context.share(SHARE_MEDIA.QQ, imgPath);
                break;
            case R.id.tv_weibo:
                context.share(SHARE_MEDIA.SINA, imgPath);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }
}
