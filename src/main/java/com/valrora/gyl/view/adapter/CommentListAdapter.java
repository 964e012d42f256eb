/*
 * Binds a product review row with the reviewer's name and company, the date part of the review
 * time, the review text, an avatar with a default image, and up to three picture thumbnails. The
 * pictures arrive as one comma-separated string. The number of pieces after splitting decides how
 * many thumbnails load and which slots are kept blank or removed. More than three pictures adds a
 * count label. All visibilities are reset at the start of each bind because holders are reused.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<ProductCommentBean, BaseViewHolder> {
    public CommentListAdapter(List<ProductCommentBean> commentBeanList) {
        super(R.layout.item_comment, commentBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCommentBean item) {
        helper.setText(R.id.tv_user_name, CommonUtils.getString(item.getUser_name()))
                .setText(R.id.tv_company_name, CommonUtils.getString(item.getCompany_name()))
                .setText(R.id.tv_time, item.getPj_time().split(" ")[0])
                .setText(R.id.tv_comment, CommonUtils.getString(item.getContent()));
        RoundedImageView imgHead = helper.getView(R.id.rimg_user_photo);
        RoundedImageView imgOne = helper.getView(R.id.rimg_one);
        RoundedImageView imgTwo = helper.getView(R.id.rimg_two);
        RoundedImageView imgThree = helper.getView(R.id.rimg_three);
        // Only the avatar uses the overload with a placeholder resource, so a missing head image
        // shows the default photo instead of an empty circle.
        GlideUtils.with(mContext, item.getUser_head_img(), R.mipmap.ic_user_default_photo, imgHead);
        String picUrl = item.getPj_imgs();
        TextView tvImgNum = helper.getView(R.id.tv_img_num);
        // The count label is hidden first and shown only when there are more than three pictures.
        // The thumbnails are shown first, as a reused row may have hidden them.
        tvImgNum.setVisibility(View.GONE);
        imgOne.setVisibility(View.VISIBLE);
        imgTwo.setVisibility(View.VISIBLE);
        imgThree.setVisibility(View.VISIBLE);
        if (!CommonUtils.isEmpty(picUrl)) {
            // String.split drops trailing empty strings. "a,b" gives 2 pieces, and a string that
            // is only "," gives 0, which is handled by the first branch.
            String[] imgArr = picUrl.split(",");
            if (imgArr.length == 0) {
                imgOne.setVisibility(View.GONE);
                imgTwo.setVisibility(View.GONE);
                imgThree.setVisibility(View.GONE);
            } else if (imgArr.length == 1) {
                GlideUtils.with(mContext, imgArr[0], imgOne);
                // INVISIBLE rather than GONE keeps the unused slots' space in the layout, so one
                // or two pictures stay the same size as in a full row.
                imgTwo.setVisibility(View.INVISIBLE);
                imgThree.setVisibility(View.INVISIBLE);
            } else if (imgArr.length == 2) {
                GlideUtils.with(mContext, imgArr[0], imgOne);
                GlideUtils.with(mContext, imgArr[1], imgTwo);
                imgThree.setVisibility(View.INVISIBLE);
            } else if (imgArr.length == 3) {
                GlideUtils.with(mContext, imgArr[0], imgOne);
                GlideUtils.with(mContext, imgArr[1], imgTwo);
                GlideUtils.with(mContext, imgArr[2], imgThree);
            } else {
                GlideUtils.with(mContext, imgArr[0], imgOne);
                GlideUtils.with(mContext, imgArr[1], imgTwo);
                GlideUtils.with(mContext, imgArr[2], imgThree);
                tvImgNum.setVisibility(View.VISIBLE);
                // The label shows the total count, not the extra pictures. With 5 URLs the first
                // three load and the label reads "5P".
                tvImgNum.setText(imgArr.length + "P");
            }
        } else {
            // When CommonUtils.isEmpty reports no picture string, all three slots are removed and
            // the row takes no picture space.
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
        }
    }
}
