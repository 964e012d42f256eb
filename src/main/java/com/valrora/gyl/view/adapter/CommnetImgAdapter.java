/*
 * Shows each string in the list as one rounded thumbnail, handing the string to GlideUtils as the
 * image source for the item_comment_img layout.
 */
package com.valrora.gyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Description: 发布评论适配器
 */
public class CommnetImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommnetImgAdapter(List<String> imgFileList) {
        super(R.layout.item_comment_img, imgFileList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView rimgFile = helper.getView(R.id.img_file);
        GlideUtils.with(mContext, item, rimgFile);
    }
}
