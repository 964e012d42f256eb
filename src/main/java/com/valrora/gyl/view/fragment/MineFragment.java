/*
 * Shows the signed-in user's profile page. Once its views are set up, it hides menu entries based
 * on user type and asks the presenter for sign-in text. Each time the page becomes visible, it
 * re-reads the stored user to refresh the avatar, name and company, and restyles the status bar.
 * All taps go through one click handler, which opens other screens, signs in, logs out, checks for
 * an update or starts picking a new avatar. A picked, cropped image comes back through
 * onActivityResult and is handed to the presenter. The View callback showPhotoView then takes an
 * uploaded file's URL, shows it and saves it into the stored user.
 */
package com.valrora.gyl.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpFragment;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.contract.MineFragmentContract;
import com.valrora.gyl.presenter.MineFragmentPresenter;
import com.valrora.gyl.utils.ActivityCollector;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AdvanceManagerListActivity;
import com.valrora.gyl.view.activity.CommentListActivity;
import com.valrora.gyl.view.activity.CompanyManagerActivity;
import com.valrora.gyl.view.activity.FavoriteListActivity;
import com.valrora.gyl.view.activity.FeedbackActivity;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.MyRecommendListActivity;
import com.valrora.gyl.view.activity.MyWalletActivity;
import com.valrora.gyl.view.activity.NewsDetailsActivity;
import com.valrora.gyl.view.activity.OrderListActivity;
import com.valrora.gyl.view.activity.UserInfoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面
 */

public class MineFragment extends BaseMvpFragment<MineFragmentContract.View, MineFragmentPresenter> implements MineFragmentContract.View {
    /**
     * Avatar view: tapping it starts picking a new photo, and both showPhotoView and the
     * visibility refresh load images into it.
     */
    @BindView(R.id.rimg_user_photo)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Hidden for user type 4 in initViewsAndEvents.
     */
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    /**
     * Hidden for user types 2 and 4 in initViewsAndEvents.
     */
    @BindView(R.id.ll_my_favorite)
    LinearLayout llMyFavorite;
    @BindView(R.id.btn_logout)
    Button btnLogOut;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    /**
     * Its label is replaced by whatever string setSined receives.
     */
    @BindView(R.id.btn_sign)
    Button btnSign;

    public static Fragment newInstance() {
        return new MineFragment();
    }

    /**
     * Left empty; what this page shows comes from the stored user and from the presenter calls
     * made in initViewsAndEvents and onFragmentVisibleChange.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Menu entries are hidden only when a stored user exists; with no user, every entry stays
        // visible and no sign-in request is sent.
        UserBean userBean = UserManager.getUserInfo();
        if(userBean !=null){
            // User types other than 4 and 2 keep both the order and favorite entries.
            if(userBean.getUser_type()==4){
                llMyOrder.setVisibility(View.GONE);
                llMyFavorite.setVisibility(View.GONE);
            }else if(userBean.getUser_type()==2){
                llMyFavorite.setVisibility(View.GONE);
            }
            // The second argument here is 1, unlike the null passed when the sign button is
            // tapped; the presenter receives either value.
            mPresenter.signIn(UserManager.getUserToken(),1);
        }

        // Shows the installed package's versionName after a "v " prefix, so a versionName of 2.1.0
        // displays as v 2.1.0.
        tvVersionInfo.setText("v "+getAppVersionName(getContext()));
    }

    @Override
    public void setSined(String signInfo) {
        btnSign.setText(signInfo);
    }

    /**
     * 返回当前程序版本名
     */
    public static String getAppVersionName(Context context) {
        // Stays null when the package lookup throws, so callers can receive null.
        String versionName = null;
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Runs on every change to visible, not only the first one, so user data saved since the
        // page was last shown is picked up.
        if (isVisible) {
            // Reapplied on each show so this page always gets a transparent status bar with light
            // icons.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)     //状态栏颜色
                    .flymeOSStatusBarFontColor(R.color.transparent)  //修改flyme OS状态栏字体颜色
                    .navigationBarColor(R.color.transparent)
                    .statusBarDarkFont(false)   //状态栏浅色字体
                    .transparentStatusBar()
                    .init();
            UserBean userBean = UserManager.getUserInfo();
            if (userBean != null) {

                // With an empty head image path, the avatar is left as it was and no placeholder
                // is loaded.
                if(!CommonUtils.isEmpty(userBean.getHead_img_path())){
                    GlideUtils.with(getContext(),UserManager.getUserInfo().getHead_img_path(),R.mipmap.ic_user_default_photo,roundedImageView);
                }
                tvUserName.setText(CommonUtils.getString(userBean.getUser_name()));
                tvCompanyName.setText(CommonUtils.getString(userBean.getCompany_name()));
            }

        }
    }

    @Override
    public MineFragmentPresenter initPresenter() {
        return new MineFragmentPresenter();
    }

    @OnClick({R.id.rimg_user_photo, R.id.ll_user_info, R.id.ll_my_order, R.id.ll_my_favorite, R.id.ll_my_company_manager,
            R.id.ll_my_recommend,R.id.ll_my_comment, R.id.ll_my_feedback, R.id.ll_my_advance, R.id.btn_logout,
            R.id.ll_my_wallet, R.id.ll_update_version, R.id.btn_sign, R.id.ll_my_introduction, R.id.ll_my_novice,
    R.id.img_add_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                // A null second argument here, unlike the 1 sent during view setup.
                mPresenter.signIn(UserManager.getUserToken(),null);
                break;
            case R.id.btn_logout:
                UserManager.clearLoginInfo();
                ActivityCollector.finishAll();//销毁所有界面
                break;
            case R.id.ll_user_info://个人信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.ll_my_feedback://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_my_order://我的订单
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.ll_my_favorite://我的收藏
                startActivity(new Intent(getActivity(), FavoriteListActivity.class));
                break;
            case R.id.ll_my_company_manager://公司管理
                startActivity(new Intent(getActivity(), CompanyManagerActivity.class));
                break;
            case R.id.ll_my_advance://我的垫資
                startActivity(new Intent(getActivity(), AdvanceManagerListActivity.class));
                break;
            case R.id.ll_my_wallet://我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.ll_my_comment://我的评论
                Intent commentIntent = new Intent(getActivity(), CommentListActivity.class);
                // The start_from extra tells CommentListActivity that it was opened from this
                // page.
                commentIntent.putExtra("start_from","mineFragment");
                startActivity(commentIntent);
                break;
            case R.id.ll_my_introduction://平台简介
                // The introduction and novice entries share NewsDetailsActivity and differ only in
                // title and page address; both pass show_bottom false.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("news_title", "平台简介");
                intent.putExtra("news_url", "https://app.mall.example/html/android.html");
                intent.putExtra("show_bottom", false);
                startActivity(intent);
                break;
            case R.id.ll_my_novice://新手上路
                Intent noviceIntent = new Intent(getActivity(), NewsDetailsActivity.class);
                noviceIntent.putExtra("news_title", "新手上路");
                noviceIntent.putExtra("news_url", "https://app.mall.example/html/greenhand.html");
                noviceIntent.putExtra("show_bottom", false);
                startActivity(noviceIntent);
                break;
            case R.id.ll_my_recommend://我的推荐
                startActivity(new Intent(getActivity(),MyRecommendListActivity.class));
                break;
            case R.id.ll_update_version://检查更新
                Beta.checkUpgrade();
                break;
            case R.id.rimg_user_photo://头像
                // CHOOSE_REQUEST is the request code that onActivityResult matches.
                PictureFileUtil.selectSinglePictureFromFragment(this, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.img_add_code:
                // The preview list holds a single image, Constants.APP_CODE, and index 0 selects
                // it.
                Intent codeIntent = new Intent(getActivity(), ImgPreviewActivity.class);
                codeIntent.putExtra("index", 0);
                ArrayList<String> imgUrlList = new ArrayList<>();
                imgUrlList.add(Constants.APP_CODE);
                codeIntent.putStringArrayListExtra("imgUrlList", imgUrlList);
                startActivity(codeIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and any other request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item's cropped path is used; an empty list, or an item without a
                // crop path, uploads nothing.
                if (selectList != null && selectList.size() > 0 && !CommonUtils.isEmpty(selectList.get(0).getCutPath())) {//剪切过后的图片
                    String compressPath = selectList.get(0).getCutPath();
                    mPresenter.uploadPhoto(compressPath);//上传照片
                }
            }
        }
    }

    @Override
    public void showPhotoView(FileBean fileBean) {
        // A null result or an empty URL leaves both the avatar and the stored user unchanged.
        if(fileBean == null || TextUtils.isEmpty(fileBean.getFileUrl()))return;
        UserBean userBean = UserManager.getUserInfo();
        // With no stored user, the new URL is neither shown nor saved.
        if(userBean != null){
            userBean.setHead_img_path(fileBean.getFileUrl());
            GlideUtils.with(getContext(),fileBean.getFileUrl(),roundedImageView);
            // Saving keeps the new path, so the next visibility refresh loads the same image.
            UserManager.saveUserInfo(userBean);
        }
    }

    @Override
    public Context getMContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }
}
