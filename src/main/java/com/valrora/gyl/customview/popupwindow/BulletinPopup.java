/*
 * A centred popup that shows one bulletin. onCreate fills the title and content text from the bean
 * given to the constructor, loads its image through GlideUtils, and closes the popup when the
 * delete icon is tapped. Its width is capped at three quarters of the screen.
 */
package com.valrora.gyl.customview.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrora.gyl.R;
import com.valrora.gyl.bean.BullentinBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BulletinPopup extends CenterPopupView {

    /**
     * Only onCreate reads this bean, so it must be set before the popup is shown.
     */
    private final BullentinBean bullentin;
    private final Context context;

    public BulletinPopup(Context context, BullentinBean bullentin) {
        super(context);
        this.bullentin = bullentin;
        this.context = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        RoundedImageView imgBulletin = findViewById(R.id.img_bullentin);
        ImageView imgDelete = findViewById(R.id.img_delete);
        TextView tvTitle = findViewById(R.id.tv_bullentin_title);
        TextView tvContent = findViewById(R.id.tv_bullentin_content);

        tvTitle.setText(CommonUtils.getString(bullentin.getTitle()));
        tvContent.setText(CommonUtils.getString(bullentin.getContent()));

        // The image path comes straight from the bean, and the target is the rounded image view.
        GlideUtils.with(context,bullentin.getImg_path(),imgBulletin);

        imgDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getMaxWidth() {
        // A 1080 px wide screen gives 1080 * 0.75 = 810; the cast drops any fraction, so 1081 px
        // gives 810 rather than 810.75.
        return (int) (CommonUtils.getScreenWidth(getContext()) *0.75);
    }

    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bullentin;
    }
}
