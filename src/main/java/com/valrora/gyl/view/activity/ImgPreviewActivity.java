/*
 * Full-screen image pager that opens at the index passed in the intent and keeps an "n/total" page
 * indicator in step with swipes. When "From" is "News" it copies the URL list from ApiConstants;
 * otherwise it takes the list from an intent extra. The download icon passes the current page's
 * URL to DownPicUtil. The saved path returned by the callback goes through a Handler, which
 * broadcasts a media scan for the file and shows a toast. The back icon, the system back key and a
 * tap on the root layout all finish with the R.anim.a3 exit animation; the first two also empty
 * the shared list for "News".
 */
package com.valrora.gyl.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.constants.ApiConstants;
import com.valrora.gyl.customview.photoview.ImgViewPager;
import com.valrora.gyl.utils.DownPicUtil;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.view.adapter.ImgPreviewPagerAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImgPreviewActivity extends BaseMvpActivity {
    @BindView(R.id.view_pager)
    ImgViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.count)
    TextView count;
    /**
     * Starts as the 0-based opening index; after any swipe it holds the 1-based page number shown
     * in the indicator.
     */
    private int imgIndex;
    private List<String> imgUrlList;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * 0-based position of the visible page, used to pick the URL to download.
     */
    private int selectIndex = 0;

    private String from;

    @Override
    protected void setStatusBar() {
       // Transparent status bar lets the image draw beneath it, which is why the back icon is
       // pushed down below.
       ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void initViewsAndEvents() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        // Top margin equals the status bar height, so the back icon sits just under the bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(this);
        ivBack.setLayoutParams(params);
        imgUrlList = new ArrayList<>();
        from = getIntent().getStringExtra("From");
        // "News" copies the shared list from ApiConstants (cleared on leaving, while the pager may
        // still lay out). Any other caller must pass "imgUrlList"
        // as a List<String>, because size() is read on it below.
        if ("News".equals(from)) {
           imgUrlList = new ArrayList<>(ApiConstants.getImgPath());
        } else {
            imgUrlList = (List<String>) getIntent().getSerializableExtra("imgUrlList");
        }
        // Defaults to the first image when no index extra is given.
        imgIndex = getIntent().getIntExtra("index", 0);
        selectIndex = imgIndex;
        // Example: index extra 2 with five URLs shows "3" and "/5".
        index.setText("" + (imgIndex + 1));
        count.setText("/" + imgUrlList.size());
        ImgPreviewPagerAdapter imgPreviewPagerAdapter = new ImgPreviewPagerAdapter(imgUrlList, this);
        viewPager.setAdapter(imgPreviewPagerAdapter);
        // The listener is added after this call, so the opening page is reflected by the manual
        // setup above rather than by onPageSelected.
        viewPager.setCurrentItem(imgIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            //页面选中时调用的方法
            @Override
            public void onPageSelected(int i) {
                // Example: swiping to position 4 sets selectIndex to 4 and shows "5".
                selectIndex = i;
                imgIndex = i + 1;
                //修改上方页码指示
                index.setText("" + imgIndex);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @OnClick({R.id.iv_back, R.id.iv_down, R.id.root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if ("News".equals(from)) {
                    if (ApiConstants.imgPath.size() > 0) {
                        ApiConstants.imgPath.clear();
                    }
                }
                finish();
                overridePendingTransition(0, R.anim.a3);
                break;
            case R.id.iv_down:
                // The URL comes from selectIndex; the saved path is sent as a message so the
                // broadcast and toast run on the Handler's thread.
                DownPicUtil.downPic(imgUrlList.get(selectIndex), new DownPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String s) {
                        Message msg = Message.obtain();
                        msg.obj = s;
                        handler.sendMessage(msg);
                    }
                });
                break;
            // Closes with the same animation as back, without touching the shared list.
            case R.id.root:
                finish();
                overridePendingTransition(0, R.anim.a3);
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + s)));
            ToastUtils.showShort(ImgPreviewActivity.this, "保存成功");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through the generated
        // ImgPreviewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("News".equals(from)) {
            if (ApiConstants.imgPath.size() > 0) {
                ApiConstants.imgPath.clear();
            }
        }
        finish();
        // Replaces the default exit animation with R.anim.a3.
        overridePendingTransition(0, R.anim.a3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any save-result messages still queued when the screen is destroyed.
        handler.removeCallbacksAndMessages(null);

    }
}
