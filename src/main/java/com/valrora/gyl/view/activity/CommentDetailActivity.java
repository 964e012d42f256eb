/*
 * Shows one comment in detail. The intent supplies the comment id, a submit type and a serialized
 * ProductCommentBean, and initViewsAndEvents asks the presenter for the detail. showCommentDetail
 * fills the screen: user name, company and time come from the intent bean, while content, avatar,
 * product data and pictures come from the fetched detail. The product block is shown only for
 * submit types "4" and "1", and tapping it opens the product page for user type 3. The comment's
 * pictures are comma-separated addresses shown in a vertical list, and tapping one opens
 * ImgPreviewActivity at that index.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.CommentDetailBean;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.contract.CommentListContract;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.presenter.CommentListPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.CommnetImgAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentDetailActivity extends BaseMvpActivity<CommentListContract.View, CommentListPresenter> implements CommentListContract.View, View.OnClickListener {
    @BindView(R.id.rimg_user_photo)
    RoundedImageView rimgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_paramter)
    TextView tvProductParamter;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Sent to the presenter to fetch the detail.
     */
    private String commentId;
    private String productId;
    @BindView(R.id.ll_comment_product)
    LinearLayout llCommentProduct;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    /**
     * Decides in showCommentDetail whether the product block is shown.
     */
    private String submitType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Read unconditionally in showCommentDetail for name, company and time, so the "bean" extra
     * must be supplied.
     */
    private ProductCommentBean commentBean;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("评价详情");
        commentId = getIntent().getStringExtra("comment_id");
        submitType = getIntent().getStringExtra("submit_type");
        commentBean = (ProductCommentBean) getIntent().getSerializableExtra("bean");
        // The only fetch; its answer arrives in showCommentDetail.
        mPresenter.getCommentDetail(commentId);
    }

    @Override
    public CommentListPresenter initPresenter() {
        return new CommentListPresenter();
    }

    /**
     * Only the detail callback of the shared contract is used here, so this and the refresh
     * callbacks below do nothing.
     */
    @Override
    public void showList(List<ProductCommentBean> data) {

    }

    @Override
    public void showCommentDetail(BaseGenericResult<CommentDetailBean> data) {
        CommentDetailBean commentDetailBean = data.getData();

        tvUserName.setText(CommonUtils.getString(commentBean.getUser_name()));
        tvCompanyName.setText(CommonUtils.getString(commentBean.getCompany_name()));

        // Keeps only the text before the first space of the time, e.g. "day hour" shows "day".
        tvTime.setText(CommonUtils.getString(commentBean.getPj_time().split(" ")[0]));
        tvContent.setText(CommonUtils.getString(commentDetailBean.getContent()));
        GlideUtils.with(this, commentDetailBean.getUser_head_img(), R.mipmap.ic_user_default_photo, rimgUserPhoto);

        // For any other submit type the block is hidden, no click listener is attached, and
        // productId stays null.
        if ("4".equals(submitType) || "1".equals(submitType)) {
            tvProductName.setText(CommonUtils.getString(commentDetailBean.getProduct_name()));
            tvProductParamter.setText(CommonUtils.getString(commentDetailBean.getSpec_name()));
            if (!CommonUtils.isEmpty(commentDetailBean.getSpec_price())) {
                // The currency sign is added only when a price exists; otherwise the field is
                // blanked.
                tvPrice.setText("¥" + CommonUtils.getString(commentDetailBean.getSpec_price()));
            } else {
                tvPrice.setText("");
            }

            // The level string is parsed as a float, e.g. "4" becomes 4.0; a non-numeric value
            // throws.
            ratingbar.setRating(Float.valueOf(commentDetailBean.getPj_zt_level()));

            GlideUtils.with(this, commentDetailBean.getProduct_img(), imgProduct);

            llCommentProduct.setOnClickListener(this);
            productId = commentDetailBean.getProduct_id();
        } else {
            llCommentProduct.setVisibility(View.GONE);
        }
        if (!CommonUtils.isEmpty(commentDetailBean.getPj_imgs())) {
            String pjImgs = commentDetailBean.getPj_imgs();
            // "u1,u2" gives two items. A string made only of commas splits to length 0 and takes
            // the hiding branch.
            final String[] strArr = pjImgs.split(",");
            if (strArr.length > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(linearLayoutManager);
                CommnetImgAdapter adapter = new CommnetImgAdapter(Arrays.asList(strArr));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Passes the full address list so the preview can page through every
                        // picture from the tapped one.
                        startPreviewActivity(position, Arrays.asList(strArr));
                    }
                });
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The addresses are copied into an ArrayList because putStringArrayListExtra takes only that
     * type.
     */
    public void startPreviewActivity(int position, List<String> imgUrlList) {
        Intent intent = new Intent(this, ImgPreviewActivity.class);
        intent.putExtra("index", position);
        intent.putStringArrayListExtra("imgUrlList", new ArrayList<>(imgUrlList));
        startActivity(intent);
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Navigates only when user info exists and the user type is 3; for everyone else the tap does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (UserManager.getUserInfo() != null) {
            if (UserManager.getUserInfo().getUser_type() == 3) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("product_id", productId);
                startActivity(intent);
            }
        }

    }
}
