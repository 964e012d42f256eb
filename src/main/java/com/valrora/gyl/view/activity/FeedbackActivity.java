/*
 * Collects feedback text, a contact field and up to six pictures, then submits them through the
 * presenter. Chosen pictures go to the presenter for upload right after picking, and
 * showMultiPicture then refreshes the grid and records, in imgMap, the file id returned for each
 * picture's real path. On submit, the ids for the pictures now in the grid are looked up in that
 * map and joined with commas. A picture's id can be sent only if its upload result was recorded
 * first. close ends the screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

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

public class FeedbackActivity extends BaseMvpActivity<CommentContract.View, CommentPresenter> implements CommentContract.View, GridImageAdapter.onAddPicClickListener, OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_feedback_content)
    EditText edtFeedbackContent;
    @BindView(R.id.edt_feedback_phone_email)
    EditText edtFeedbackPhoneEmail;

    private GridImageAdapter mAdapter;
    /**
     * Maps a picture's real path to its uploaded file id; entries are added in showMultiPicture
     * and never removed here.
     */
    private HashMap<String, String> imgMap = new HashMap<>();

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("意见反馈");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns, matching the span count given to the spacing decoration below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 20), false));
        mAdapter = new GridImageAdapter(this, this, R.mipmap.ic_add);

        // The same limit of six is passed to the picker in onAddPicClick, so grid and picker
        // agree.
        mAdapter.setSelectMax(6);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void onAddPicClick() {
        // The callback holds the adapter only weakly, so a pending picker result does not keep the
        // grid alive.
        PictureFileUtil.selectMultiplePicture(this, new MyResultCallback(mAdapter, mPresenter), mAdapter, 6);
    }

    @Override
    public void onItemClick(View v, int position) {
        List<LocalMedia> selectList = mAdapter.getData();
        // Opens a preview at the tapped position over the whole current selection; with an empty
        // grid nothing happens.
        if (selectList.size() > 0) {
            PictureSelector.create(FeedbackActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(false).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
        }
    }

    @OnClick({R.id.btn_feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback_submit:
                //图片处理
                StringBuilder imgIds = new StringBuilder("");
                List<LocalMedia> data = mAdapter.getData();
                if (data != null && data.size() > 0) {
                    // Example: two pictures whose paths map to ids "a1" and "b2" give "a1,b2";
                    // with no pictures an empty string is sent.
                    for (int i = 0; i < data.size(); i++) {
                        String realPath = data.get(i).getRealPath();
                        String imgId = imgMap.get(realPath);
                        if (imgIds.toString().trim().equals("")) {
                            imgIds.append(imgId);
                        } else {
                            imgIds.append("," + imgId);
                        }
                    }
                }
                mPresenter.addFeedback(edtFeedbackContent.getText().toString(), edtFeedbackPhoneEmail.getText().toString(), imgIds.toString(), UserManager.getUserToken());
                break;
        }
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void showMultiPicture(FileBean body, List<LocalMedia> list) {
        // The grid content is replaced with the returned list before ids are matched to it.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        String fileId = body.getFileId();
        if (!CommonUtils.isEmpty(fileId)) {
            // Ids are matched by position: the i-th id of the comma-separated fileId goes to the
            // i-th picture of the list.
            String[] ids = fileId.split(",");
            for (int i = 0; i < list.size(); i++) {
                imgMap.put(list.get(i).getRealPath(), ids[i]);
            }
        }
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Static, so it holds no hidden reference to the activity; the presenter is kept strongly.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private final CommentPresenter commentPresenter;

        public MyResultCallback(GridImageAdapter adapter, CommentPresenter commentPresenter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.commentPresenter = commentPresenter;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The upload starts only while the adapter is still reachable; the adapter is not
            // otherwise used here.
            if (mAdapterWeakReference.get() != null) {
                commentPresenter.uploadMultiPicture(result);
            }
        }

        /**
         * Closing the picker without a choice changes nothing.
         */
        @Override
        public void onCancel() {
        }
    }
}
