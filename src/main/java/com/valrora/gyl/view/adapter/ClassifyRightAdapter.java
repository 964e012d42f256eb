/*
 * Multi-type adapter for the right-hand category list. Each ClassifyRightBean reports an item
 * type. The constructor maps each of three type constants to its own layout, and convert fills
 * only the views that layout has. Types cover a picture only, a title only, or a picture with a
 * title, and pictures load through GlideUtils from the child's image string.
 */
package com.valrora.gyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ClassifyRightBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Description: 一级分类-右侧列表适配器
 */
public class ClassifyRightAdapter extends BaseMultiItemQuickAdapter<ClassifyRightBean, BaseViewHolder> {
    public ClassifyRightAdapter(List<ClassifyRightBean> listDatas) {
        super(listDatas);
        // 0: 仅图片, 1: 仅标题, 2: 图片+标题
        addItemType(ClassifyRightBean.IMG, R.layout.item_classify_right_img);
        addItemType(ClassifyRightBean.TITLE, R.layout.item_classify_right_title);
        addItemType(ClassifyRightBean.IMG_TEXT, R.layout.item_classify_right_img_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyRightBean item) {
        int itemViewType = item.getItemType();
        // An item whose type matches none of the three cases falls through the switch, and none of
        // its views are filled.
        switch (itemViewType) {
            case ClassifyRightBean.IMG:
                RoundedImageView imgRight = holder.getView(R.id.img_classify_right);
                // The image string is passed through CommonUtils.getString before loading, in the
                // same way the title text is.
                GlideUtils.with(mContext, CommonUtils.getString(item.getChildImg()), imgRight);
                break;
            case ClassifyRightBean.TITLE:
                holder.setText(R.id.tv_classify_right, CommonUtils.getString(item.getChildName()));
                break;
            case ClassifyRightBean.IMG_TEXT:
                ImageView imgText = holder.getView(R.id.img_classify_right_img);
                GlideUtils.with(mContext, CommonUtils.getString(item.getChildImg()), imgText);
                // The combined layout reuses the tv_classify_right id for its title, so the same
                // id works in both the title-only and combined layouts.
                holder.setText(R.id.tv_classify_right, item.getChildName());
                break;
        }
    }
}
