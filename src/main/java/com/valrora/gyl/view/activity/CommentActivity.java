/*
 * Collects a written comment, three star ratings and up to six pictures, then submits them through
 * the presenter as an order comment or an advance comment, chosen by the "comment_type" extra.
 * Pictures picked in the selector go to the presenter for upload. The presenter answers through
 * showMultiPicture, which shows the pictures and records each picture's server file id in imgMap
 * under its local real path. On submit, the adapter's current pictures are looked up in imgMap to
 * build a comma-joined id string for the request. initViewsAndEvents must run before submit,
 * because submit branches on commentType.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.CommentContract;
import com.valrora.gyl.presenter.CommentPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.FullyGridLayoutManager;
import com.valrora.gyl.utils.GlideEngine;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class CommentActivity extends BaseMvpActivity<CommentContract.View, CommentPresenter> implements CommentContract.View, GridImageAdapter.onAddPicClickListener, OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_comment_content)
    EditText edtCommentContent;
    @BindView(R.id.rb_service_attitude)
    RatingBar rbServiceAttitude;
    @BindView(R.id.rb_service_quality)
    RatingBar rbServiceQuality;
    @BindView(R.id.rb_overall_evaluation)
    RatingBar rbOverallEvaluation;
    @BindView(R.id.btn_comment_submit)
    Button btnCommentSubmit;
    private GridImageAdapter mAdapter;
    /**
     * Local real path to uploaded file id. Filled by showMultiPicture and read by onViewClicked; a
     * path with no entry gives null.
     */
    private HashMap<String, String> imgMap = new HashMap<>();
    private String orderId;
    private String productId;
    /**
     * Any value other than "order" is treated as an advance comment, which uses advanceId and
     * companyId instead of orderId and productId.
     */
    private String commentType; // order 订单评价
    private String advanceId;
    private String companyId;


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("评价");
        initRecyclerView();
        // The extra must be present, because equals is called on it directly; the branch decides
        // which pair of ids is read and later sent.
        commentType = getIntent().getStringExtra("comment_type");
        if (commentType.equals("order")) {
            orderId = getIntent().getStringExtra("order_id");
            LogUtils.d("orderId" + orderId);
            productId = getIntent().getStringExtra("product_id");
        } else {
            advanceId = getIntent().getStringExtra("advance_id");
            companyId = getIntent().getStringExtra("company_id");
        }

    }

    private void initRecyclerView() {
        // Three columns, vertical, matching the span count of 3 given to the spacing decoration
        // below.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //添加分割线
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 20), false));
        // The adapter draws an add tile with ic_add; its limit of 6 matches the maximum passed to
        // the picker in onAddPicClick.
        mAdapter = new GridImageAdapter(CommentActivity.this, this, R.mipmap.ic_add);
        mAdapter.setSelectMax(6);

        mRecyclerView.setAdapter(mAdapter);
        //设置添加项点击事件
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void onAddPicClick() {
        // The callback holds the adapter only weakly, so a picker result that arrives after the
        // adapter is gone is dropped.
        PictureFileUtil.selectMultiplePicture(this, new MyResultCallback(mAdapter, mPresenter), mAdapter, 6);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Previews the adapter's current pictures starting at the tapped one; nothing opens when
        // the list is empty.
        List<LocalMedia> selectList = mAdapter.getData();
        if (selectList.size() > 0) {
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList);
        }
    }


    /**
     * Bridges the picker result to the upload. It does not put the picture into the adapter; that
     * happens later in showMultiPicture once the upload answers. Cancelling the picker changes
     * nothing.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private CommentPresenter commentPresenter;

        public MyResultCallback(GridImageAdapter adapter, CommentPresenter commentPresenter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
            this.commentPresenter = commentPresenter;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Uploads only while the adapter is still reachable, so a result that arrives after
            // the adapter has been collected is discarded.
            if (mAdapterWeakReference.get() != null) {
                //上传多张图片
                commentPresenter.uploadMultiPicture(result);
            }
        }

        @Override
        public void onCancel() {
        }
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
    public void close() {
        finish();
    }

    @Override
    public void showMultiPicture(FileBean fileBean, List<LocalMedia> result) {
        // Replaces the adapter's whole list with the picked result, so earlier pictures not in
        // result disappear from the grid.
        mAdapter.setList(result);
        mAdapter.notifyDataSetChanged();
        String fileId = fileBean.getFileId();

        // Pairs the i-th picture with the i-th id: for 3 pictures and fileId "a,b,c", path0→a,
        // path1→b, path2→c. It relies on the ids arriving in the same order and being at least as
        // many as the pictures. When fileId is empty, the map is left unchanged.
        if (!CommonUtils.isEmpty(fileId)) {
            String[] fileIdArr = fileId.split(",");
            for (int i = 0; i < result.size(); i++) {
                imgMap.put(result.get(i).getRealPath(), fileIdArr[i]);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public Context getMContext() {
        return this;
    }


    @OnClick(R.id.btn_comment_submit)
    public void onViewClicked() {
        // Joins the ids in grid order: paths p1 and p2 mapped to 11 and 12 give "11,12". With no
        // pictures, an empty string is sent.
        StringBuilder imgIds = new StringBuilder("");
        List<LocalMedia> localMediaList = mAdapter.getData();
        if (localMediaList != null && localMediaList.size() > 0) {
            for (int i = 0; i < localMediaList.size(); i++) {
                String image = localMediaList.get(i).getRealPath();
                String imgId = imgMap.get(image);
                // The comma is added only once something is in the builder, so the first id has no
                // leading comma.
                if (imgIds.toString().trim().equals("")) {
                    imgIds.append(imgId);
                } else {
                    imgIds.append("," + imgId);
                }
            }
        }

        if (commentType.equals("order")) {
            // Ratings go as float text, for example 4.5 becomes "4.5" and 5 becomes "5.0". The two
            // presenter calls take their arguments in different orders, so the ids and the token
            // must be kept in their own positions.
            mPresenter.addOrderComment(edtCommentContent.getText().toString(), orderId, imgIds.toString(), rbServiceAttitude.getRating() + "", rbServiceQuality.getRating() + "", rbOverallEvaluation.getRating() + "", productId, UserManager.getUserToken());

        } else {
            mPresenter.addAdvanceComment(edtCommentContent.getText().toString(), companyId, imgIds.toString(), rbServiceAttitude.getRating() + "", rbServiceQuality.getRating() + "", rbOverallEvaluation.getRating() + "", UserManager.getUserToken(), advanceId);

        }

    }
}
