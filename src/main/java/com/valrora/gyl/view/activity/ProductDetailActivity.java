/*
 * Shows one product's detail screen and handles buying and sharing it. initViewsAndEvents takes
 * the product id from the launching intent and asks the presenter for details. The presenter
 * answers through showView, which splits the images into a top banner and a lower gallery, then
 * fills in prices, labels, the first review and up to three recommendations. The loaded product is
 * kept so the parameter popup can be built from it; buying needs a login and a chosen parameter,
 * and the presenter's order result arrives in startNextActivity. The share icon asks for a poster,
 * and banner video playback follows the activity lifecycle through GSYVideoManager.
 */
package com.valrora.gyl.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.BannerBean;
import com.valrora.gyl.bean.ConfirmOrderBean;
import com.valrora.gyl.bean.PosterBean;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.contract.ProductDetailContract;
import com.valrora.gyl.customview.popupwindow.ProductParamterPopup;
import com.valrora.gyl.customview.popupwindow.SharePopup;
import com.valrora.gyl.customview.videobanner.MultipleTypesAdapter;
import com.valrora.gyl.customview.videobanner.NumIndicator;
import com.valrora.gyl.customview.videobanner.VideoHolder;
import com.valrora.gyl.presenter.ProductDetailPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the presenter can push data back. It also acts as the click
 * listener for the title bar's right share image, which is registered in initViewsAndEvents.
 */
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailContract.View, ProductDetailPresenter> implements ProductDetailContract.View, View.OnClickListener {
    //顶部视频和图片
    @BindView(R.id.banner)
    Banner banner;
    //视频View
    StandardGSYVideoPlayer player;
    //现售价
    @BindView(R.id.tv_current_sell_price)
    TextView currentSellPrice;
    //现售旧价
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    //产品名称
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    //标签
    @BindView(R.id.tv_labels)
    TextView tvLabels;
    //发货地
    @BindView(R.id.tv_postion)
    TextView tvPostion;
    //供应商
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    //库存
    @BindView(R.id.tv_invertory)
    TextView tvInvertory;
    //定金
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    //选择参数
    @BindView(R.id.tv_param_text)
    TextView tvParamText;
    //产品说明
    @BindView(R.id.tv_product_description)
    TextView tvProductDescription;
    //评价Text
    @BindView(R.id.tv_pj_centent)
    TextView tvPjContent;
    //评价人头像
    @BindView(R.id.rimg_pj_photo)
    RoundedImageView rimgPjPhoto;
    //评价人姓名
    @BindView(R.id.tv_pj_user)
    TextView tvPjUser;
    //评价人公司名
    @BindView(R.id.tv_pj_company)
    TextView tvPjCompany;
    //评论内容父视图
    @BindView(R.id.ll_more_pj)
    LinearLayout llMorePJ;
    //评论图片父视图
    @BindView(R.id.ll_more_pj_picture)
    LinearLayout llMorePjPicture;
    //评价图片1
    @BindView(R.id.rimg_pj_one)
    RoundedImageView rimgPjOne;
    //评价图片2
    @BindView(R.id.rimg_pj_two)
    RoundedImageView rimgPjTwo;
    //评价图片3
    @BindView(R.id.rimg_pj_three)
    RoundedImageView rimgPjThree;
    //推荐父视图
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    /**
     * Hidden together with rlRecommend when the product has no recommendations, so the whole
     * recommend block disappears.
     */
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    //推荐视图1
    @BindView(R.id.ll_recommend_one)
    LinearLayout llRecommendOne;
    //推荐视图2
    @BindView(R.id.ll_recommend_two)
    LinearLayout llRecommendTwo;
    //推荐视图3
    @BindView(R.id.ll_recommend_three)
    LinearLayout llRecommendThree;
    //底部父视图
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    //推荐视图图片
    @BindView(R.id.rimg_recommend_one)
    RoundedImageView rimgRecommendOne;
    @BindView(R.id.rimg_recommend_two)
    RoundedImageView rimgRecommendTwo;
    @BindView(R.id.rimg_recommend_three)
    RoundedImageView rimgRecommendThree;

    @BindView(R.id.tv_recommend_name_one)
    TextView tvRecommendNameOne;
    @BindView(R.id.tv_recommend_name_two)
    TextView tvRecommendNameTwo;
    @BindView(R.id.tv_recommend_old_price_one)
    TextView tvRecommendOldPriceOne;
    @BindView(R.id.tv_recommend_old_price_two)
    TextView tvRecommendOldPriceTwo;
    @BindView(R.id.tv_recommend_old_price_three)
    TextView tvRecommendOldPriceThree;
    @BindView(R.id.tv_recommend_name_three)
    TextView tvRecommendNameThree;
    @BindView(R.id.tv_recommend_current_sell_price_one)
    TextView tvRecommendCurrentSellPriceOne;
    @BindView(R.id.tv_recommend_current_sell_price_two)
    TextView tvRecommendCurrentSellPriceTwo;
    @BindView(R.id.tv_recommend_current_sell_price_three)
    TextView tvRecommendCurrentSellPriceThree;
    /**
     * Created lazily on the first showPopup and reused afterwards. It also supplies the spec id
     * and quantity that comfirmOrder sends.
     */
    private ProductParamterPopup popup;
    /**
     * Read by the buy-now button to choose between ordering directly and opening the popup. It is
     * reset to false once the order screen has been opened.
     */
    private boolean selectedParam = false;
    /**
     * Taken from the "product_id" intent extra and reused for the detail request, the poster
     * request, the order and the comment list.
     */
    private String productId;
    /**
     * product stays null until showView finishes, which keeps showPopup inert before data arrives.
     * fkTelphone holds the customer service number that the call button dials.
     */
    private ProductDetailBean product;    private String fkTelphone;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("商品详情");
        setRightImage(R.mipmap.ic_share, this);
        productId = getIntent().getStringExtra("product_id");
        mPresenter.getProductDetail(productId);
    }

    //选择参数成功之后把已选设置值显示在商品详情界面
    public void setParamText(String str){
        tvParamText.setText(str);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showView(ProductDetailBean product) {
        fkTelphone = product.getKf_telphone();
        String vedio_path = product.getVedio_path();
        List<ProductDetailBean.ProductImgsDetailRespons> product_imgs = product.getProduct_imgs();
        List<ProductDetailBean.ProductImgsDetailRespons> topList = new ArrayList<>();
        List<ProductDetailBean.ProductImgsDetailRespons> bottomList = new ArrayList<>();
        if (product_imgs != null && product_imgs.size() > 0) {
            for (int i = 0; i < product_imgs.size(); i++) {
                int typeId = product_imgs.get(i).getPro_img_type();
                if (typeId == 1) {
                    topList.add(product_imgs.get(i));
                } else {
                    bottomList.add(product_imgs.get(i));
                }
            }
        }
        /*************************初始化顶部广告********************************/
        initTopAds(vedio_path, topList);
        String currentSellingPrice = product.getCurrent_selling_price();
        currentSellPrice.setText(currentSellingPrice);

        // The old price is only filled when present. The strike-through below is applied either
        // way, so an empty field just shows nothing.
        if(!CommonUtils.isEmpty(product.getLineation_price())){
            tvOldPrice.setText("¥"+product.getLineation_price());
        }
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String productName = product.getProduct_name();
        tvProductName.setText(CommonUtils.getString(productName));
        List<ProductDetailBean.ProductLabelsDetailRespons> labels = product.getProduct_labels();
        String labelStr = "";
        // Joins label names with two trailing spaces each. For example, labels "A" and "B" become
        // "A  B  ".
        for (int i = 0; i < labels.size(); i++) {
            labelStr += labels.get(i).getProduct_label_name() + "  ";
        }
        tvLabels.setText(labelStr);
        String district_name = product.getDistrict_name();
        // The ship-from place and the supplier are hidden entirely rather than left blank when the
        // server sends nothing.
        if (!CommonUtils.isEmpty(district_name)) {
            tvPostion.setText(district_name);
        } else {
            tvPostion.setVisibility(View.GONE);
        }
        String company = product.getCompany_name();
        if (!CommonUtils.isEmpty(company)) {
            tvSupplier.setText(company);
        } else {
            tvSupplier.setVisibility(View.GONE);
        }
        tvInvertory.setText("库存:" + product.getProduct_num());
        tvDeposit.setText("定金: ¥"+product.getDeposit());
        tvProductDescription.setText(CommonUtils.getString(product.getProduct_descript()));
        showPJ(product.getPj_list());
        showRecommend(product.getTj_products());
        showIntroImg(bottomList);
        // Stored last, so showPopup only builds the parameter popup once every field above has
        // been filled.
        this.product = product;
    }

    /**
     * Opens another instance of this same activity for a recommended product. The id travels under
     * the same "product_id" key that initViewsAndEvents reads.
     */
    public void startProduct(String productId){
        Intent intent = new Intent(this,ProductDetailActivity.class);
        intent.putExtra("product_id",productId);
        startActivity(intent);
    }

    /**
     * Only the first three entries fill the three fixed slots, and any further entries are
     * ignored. The slots are presumably hidden in the layout until made visible here, so a list of
     * two leaves the third slot untouched.
     */
    private void showRecommend(final List<ProductDetailBean.TjProductsDetailRespons> tj_products) {
        if (tj_products != null && tj_products.size() > 0) {
            for (int i = 0; i < tj_products.size(); i++) {
                String product_img = tj_products.get(i).getProduct_img();
                String current_selling_price = tj_products.get(i).getCurrent_selling_price();
                String lineation_price = tj_products.get(i).getLineation_price();
                String product_name = tj_products.get(i).getProduct_name();
                if (i == 0) {
                    llRecommendOne.setVisibility(View.VISIBLE);
                    llRecommendOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is looked up at click time from the captured list at a fixed
                            // index and turned into a string with ""+, because startProduct takes
                            // a String.
                            int product_id = tj_products.get(0).getProduct_id();
                            startProduct(""+product_id);
                        }
                    });
                    GlideUtils.with(getMContext(), product_img, rimgRecommendOne);
                    // The price is coerced into a string with +"" before going through
                    // CommonUtils.getString, so a null price becomes the text "null".
                    tvRecommendCurrentSellPriceOne.setText(CommonUtils.getString(current_selling_price+""));
                    tvRecommendNameOne.setText(CommonUtils.getString(product_name));
                    if(!CommonUtils.isEmpty(lineation_price)){
                        tvRecommendOldPriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvRecommendOldPriceOne.setText("¥"+lineation_price);
                    }
                } else if (i == 1) {
                    llRecommendTwo.setVisibility(View.VISIBLE);
                    llRecommendTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int product_id = tj_products.get(1).getProduct_id();
                            startProduct(""+product_id);
                        }
                    });
                    GlideUtils.with(getMContext(), product_img, rimgRecommendTwo);
                    tvRecommendCurrentSellPriceTwo.setText(CommonUtils.getString(current_selling_price+""));
                    tvRecommendNameTwo.setText(CommonUtils.getString(product_name));
                    if(!CommonUtils.isEmpty(lineation_price)){
                        tvRecommendOldPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvRecommendOldPriceTwo.setText("¥"+lineation_price);
                    }
                }else if(i==2){
                    llRecommendThree.setVisibility(View.VISIBLE);
                    llRecommendThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int product_id = tj_products.get(2).getProduct_id();
                            startProduct(""+product_id);
                        }
                    });
                    GlideUtils.with(getMContext(), product_img, rimgRecommendThree);
                    tvRecommendCurrentSellPriceThree.setText(CommonUtils.getString(current_selling_price+""));
                    tvRecommendNameThree.setText(CommonUtils.getString(product_name));
                    if(!CommonUtils.isEmpty(lineation_price)){
                        tvRecommendOldPriceThree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvRecommendOldPriceThree.setText("¥"+lineation_price);
                    }
                }
            }
        } else {
            // An empty or null list hides both the inner list and its outer container.
            llRecommend.setVisibility(View.GONE);
            rlRecommend.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPJ(List<ProductDetailBean.PjListDetailRespons> pj_list) {
        if (pj_list != null && pj_list.size() > 0) {
            ProductDetailBean.PjListDetailRespons pj = pj_list.get(0);
            if (pj != null) {
                String pj_user_img = pj.getPj_user_img();
                String pj_content = pj.getPj_content();
                String pj_user_name = pj.getPj_user_name();
                String pj_company_name = pj.getPj_company_name();
                GlideUtils.with(getMContext(), pj_user_img, rimgPjPhoto);
                tvPjUser.setText(CommonUtils.getString(pj_user_name));
                tvPjContent.setText(CommonUtils.getString(pj_content));
                tvPjCompany.setText(CommonUtils.getString(pj_company_name));
                String pj_imgs = pj.getPj_imgs();
                if (!CommonUtils.isEmpty(pj_imgs)) {
                    // pj_imgs is a comma-separated list of URLs. Up to three fill the fixed image
                    // slots in order, so "a,b,c,d" shows a, b and c.
                    String[] urls = pj_imgs.split(",");
                    if (urls != null && urls.length > 0) {
                        for (int j = 0; j < urls.length; j++) {
                            if (j == 0) {
                                rimgPjOne.setVisibility(View.VISIBLE);
                                GlideUtils.with(getMContext(), urls[0], rimgPjOne);
                            } else if (j == 1) {
                                rimgPjTwo.setVisibility(View.VISIBLE);
                                GlideUtils.with(getMContext(), urls[1], rimgPjTwo);
                            } else if (j == 2) {
                                rimgPjThree.setVisibility(View.VISIBLE);
                                GlideUtils.with(getMContext(), urls[2], rimgPjThree);
                            }
                        }
                    }
                } else {
                    llMorePjPicture.setVisibility(View.GONE);
                }
            }
        } else {
            llMorePJ.setVisibility(View.GONE);
            llMorePjPicture.setVisibility(View.GONE);
            tvPjContent.setText("暂无评论");
        }
    }

    /*****
     * 初始化详情图片
     *****/
    private void showIntroImg(List<ProductDetailBean.ProductImgsDetailRespons> bottomImgList) {
        // Collects every gallery URL so that a tap on any image opens the previewer with the whole
        // set. The list is filled during the loop and is complete by the time anyone can tap.
        final ArrayList<String> imgUrls = new ArrayList<>();
        if (bottomImgList != null && bottomImgList.size() > 0) {
            int width = CommonUtils.getScreenWidth(ProductDetailActivity.this);
            // Each gallery image is full width and 80% as tall. On a 1080-pixel-wide screen that
            // gives 864 pixels.
            int height = (int) (width * 0.8);
            // One layout params object is shared by every ImageView added below, because all of
            // them have the same size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.gravity = Gravity.CENTER;
            for (int j = 0; j < bottomImgList.size(); j++) {
                final ProductDetailBean.ProductImgsDetailRespons imgDetail = bottomImgList.get(j);
                if (imgDetail != null) {
                    ImageView imageView = new ImageView(ProductDetailActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.with(getMContext(), imgDetail.getProduct_img(), imageView);
                    imgUrls.add(imgDetail.getProduct_img());
                    final int finalI = j;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ProductDetailActivity.this,ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", imgUrls);
                            // The index passed to the previewer is the image's position in
                            // bottomImgList, which tells the preview screen where to start.
                            intent.putExtra("index", finalI);
                            startActivity(intent);
                        }
                    });
                    imageView.setLayoutParams(layoutParams);
                    llBottom.addView(imageView);
                }
            }
        }
    }

    /*****
     * 初始化顶部资源
     *****/
    private void initTopAds(String vedio_path, final List<ProductDetailBean.ProductImgsDetailRespons> topList) {
        // Without any top images the banner is left unconfigured, even when a video path exists.
        if (topList == null || topList.size() == 0) {
            return;
        }
        final List<BannerBean> bannerList = new ArrayList<>();
        // A video, when present, always takes page 0 as view type 2, and images follow as view
        // type 1. For example, a video plus three images gives four pages.
        if (!CommonUtils.isEmpty(vedio_path)) {
            bannerList.add(new BannerBean(vedio_path, 2));
        }
        for (int i = 0; i < topList.size(); i++) {
            ProductDetailBean.ProductImgsDetailRespons imgDetail = topList.get(i);
            bannerList.add(new BannerBean(imgDetail.getProduct_img(), 1));
        }
        int width = CommonUtils.getScreenWidth(ProductDetailActivity.this);
        // The banner is made square at screen width. The cast assumes its parent in the layout is
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        banner.setLayoutParams(layoutParams);
        banner.setAdapter(new MultipleTypesAdapter(ProductDetailActivity.this, bannerList))
                .setIndicator(new NumIndicator(ProductDetailActivity.this))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .addOnPageChangeListener(new OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The first selection only picks up the video player, if there is one
                        if (player == null) {
                            RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder) {
                                VideoHolder vh = (VideoHolder) viewHolder;
                                player = vh.player;
                            }
                            return;
                        }
                        // After the player is known, moving to any page other than the first
                        // resets the video, so it stops playing off-screen.
                        if (position != 0) {
                            player.onVideoReset();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        List<String> urls = new ArrayList<>();
                        // Only image pages open the previewer, and taps on the video page are
                        // ignored. When page 0 is the video, the position shifts down by one to
                        // index into the image-only URL list; for example, with a video and three
                        // images, page 2 maps to preview index 1.
                        if (bannerList.get(position).getViewType() == 1) {
                            if (bannerList.get(0).getViewType() == 2) {
                                position -= 1;
                            }
                            for (int j = 0; j < bannerList.size(); j++) {
                                if (bannerList.get(j).getViewType() == 1) {
                                    urls.add(bannerList.get(j).getImageUrl());
                                }
                            }
                            Intent intent = new Intent(ProductDetailActivity.this, ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", (ArrayList<String>) urls);
                            intent.putExtra("index", position);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        // The video engine is paused and resumed along with the activity so playback does not
        // continue in the background.
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the activity is destroyed, so none stays alive after the
        // screen closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player is in full screen, back first leaves full screen instead of closing the
        // activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public ProductDetailPresenter initPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_right_back) {
            mPresenter.createPoster(productId);
        }
    }

    /**
     * Does nothing until showView has stored the product. The popup is built once from the product
     * as it was at that moment and only shown again afterwards.
     */
    public void showPopup(){
        if(product!=null){
            if(popup==null){
                popup = (ProductParamterPopup) new XPopup.Builder(ProductDetailActivity.this).moveUpToKeyboard(false)
                        .asCustom(new ProductParamterPopup(ProductDetailActivity.this,product))
                        .show();
            }else {
                popup.show();
            }
        }
    }

    /**
     * Relies on the popup having been created by an earlier showPopup, because it reads the chosen
     * spec id and quantity from it. The presenter answers through startNextActivity.
     */
    public void comfirmOrder(){
        int specId = popup.getSpecId();
        int currentNum = popup.getCurrentNum();
        mPresenter.confirmOrder(currentNum,productId,specId+"",UserManager.getUserToken());
    }

    /**
     * Set when buy-now passes the login check and cleared after the order screen opens. It is
     * public so code outside this activity can see that a purchase is in progress.
     */
    public boolean enterClicked = false;
    @OnClick({R.id.tv_call_customer, R.id.ll_product_detail_select_paramter, R.id.tv_buy_now,R.id.tv_more_comment,R.id.tv_more_hot})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_call_customer:
                CommonUtils.callPhone(fkTelphone,ProductDetailActivity.this);
                break;
            case R.id.ll_product_detail_select_paramter:
                showPopup();
                break;
            // Users who are not logged in get the login dialog and nothing else. Otherwise an
            // already chosen parameter goes straight to the order, and without one the popup opens
            // first.
            case R.id.tv_buy_now:
                if(UserManager.getUserInfo()==null){
                    showBaseLoginDialog();
                    return;
                }
                enterClicked = true;
                if(isSelectedParam()){
                    comfirmOrder();
                }else {
                    showPopup();
                }
                break;
            case R.id.tv_more_comment:
                Intent intent1 = new Intent(this,CommentListActivity.class);
                intent1.putExtra("start_from","productDetailActivity");
                intent1.putExtra("product_id",productId);
                startActivity(intent1);
                break;
            case R.id.tv_more_hot:
                Intent intent2 = new Intent(this,ProductListActivity.class);
                // Opens the product list with the type id "-1" for the "more hot products" entry.
                intent2.putExtra("type_id","-1");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void startNextActivity(ConfirmOrderBean confirmOrderBean) {
        // A null result leaves the state alone. A valid one opens the order screen and resets the
        // selection flag and enterClicked, so the next buy-now asks for parameters again.
        if(confirmOrderBean!=null){
            Intent intent = new Intent(ProductDetailActivity.this,ConfirmOrderActivity.class);
            intent.putExtra("order_content",confirmOrderBean);
            startActivity(intent);
            setSelectedParam(false);
            enterClicked=false;
        }
    }

    private SharePopup sharePopup;
    @Override
    public void showPoster(PosterBean poster) {
        if(poster!=null){
            sharePopup = (SharePopup) new XPopup.Builder(ProductDetailActivity.this).moveUpToKeyboard(false)
                  .asCustom(new SharePopup(ProductDetailActivity.this,poster.getImg_path()))
                  .show();
        }
    }

    /**
     * Every finished share, whether it succeeded, failed or was cancelled, shows a toast and
     * closes the share popup. This assumes showPoster has created that popup.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
            sharePopup.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
            sharePopup.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消分享");
            sharePopup.dismiss();
        }
    };

    /**
     * Shares the image at url to the given platform, and the outcome is reported to shareListener.
     */
    public void share(SHARE_MEDIA shareMedia,String url){
        new ShareAction(ProductDetailActivity.this)
                .setPlatform(shareMedia)
                .withMedia(new UMImage(this,url))
                .setCallback(shareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish shares that went through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public boolean isSelectedParam() {
        return selectedParam;
    }

    public void setSelectedParam(boolean selectedParam) {
        this.selectedParam = selectedParam;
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
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public int getLayoutId() {
        // The layout that ButterKnife binds the fields above from.
        return R.layout.activity_productdetail;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
