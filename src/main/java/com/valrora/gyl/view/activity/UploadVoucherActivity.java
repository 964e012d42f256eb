/*
 * Screen for uploading up to six images as a voucher for a contract, where the intent extra
 * voucher_type picks one of three flows: payment, shipment (with a carrier picker) or receipt.
 * Picked images go to the presenter for upload, and showMultiPicture then refreshes the grid and
 * records the server file id for each image path. On submit, the ids of the images in the grid are
 * joined with commas and sent through the presenter call that matches the voucher type. The
 * success callbacks open SubmitSuccessActivity with a submit_type code and close this screen, and
 * the carrier list reaches showPicker through setLogistics.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.LogisticsInfoBean;
import com.valrora.gyl.contract.UploadVoucherContract;
import com.valrora.gyl.presenter.UploadVoucherPresenter;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadVoucherActivity extends BaseMvpActivity<UploadVoucherContract.View, UploadVoucherPresenter>
        implements UploadVoucherContract.View, GridImageAdapter.onAddPicClickListener,OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.ll_logistics_info)
    LinearLayout llLogisticsInfo;
    private GridImageAdapter mAdapter;
    /**
     * Maps each image's real path to the file id the server returned for it; written in
     * showMultiPicture and read on submit to build the id list.
     */
    private HashMap<String,String>imgMap = new HashMap<>();
    /**
     * Expected to be payment_voucher, send_goods_voucher or receipt_goods_voucher; any other value
     * leaves the title unset and makes submit call no presenter method.
     */
    private String voucherType;
    /**
     * Read only for payment vouchers; passed to pay and forwarded as submit_type to the success
     * screen.
     */
    private int submitType;
    private String contractId;
    /**
     * Carrier beans from setLogistics; logisticsList is filled from it in the same order, so a
     * picker index selects the matching bean.
     */
    private List<LogisticsInfoBean> logisticsDataList;
    List<String> logisticsList = new ArrayList<>();
    /**
     * Carrier id chosen in the picker; stays null until a choice is made and is sent as it stands
     * with a shipping voucher.
     */
    private String logisticsId;
    /**
     * Set only for payment vouchers; the other flows never read it.
     */
    private String invoiceId = null;

    @Override
    protected void initViewsAndEvents() {
        //初始化标题
        setLeftBackView();
        //初始化图片选择框
        initRecyclerView();

        voucherType = getIntent().getStringExtra("voucher_type");
        contractId = getIntent().getStringExtra("contract_id");
        if("payment_voucher".equals(voucherType)){//支付凭证
        	setCenterTitleName("支付凭证上传");
            llLogisticsInfo.setVisibility(View.GONE);
            // Defaults to 0 when the extra is absent.
            submitType =  getIntent().getIntExtra("submit_type", 0);
            invoiceId =  getIntent().getStringExtra("invoice_id");
        }else if ("send_goods_voucher".equals(voucherType)){//发货凭证
            setCenterTitleName("发货凭证上传");
            llLogisticsInfo.setVisibility(View.VISIBLE);
            // The carrier list loads through the presenter; until setLogistics stores it, tapping
            // the carrier name does nothing.
            mPresenter.getLogisticsInfo();
        }else if("receipt_goods_voucher".equals(voucherType)){//收货凭证
        	setCenterTitleName("收货凭证上传");
            llLogisticsInfo.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);//设置3列显示
        mRecyclerView.setLayoutManager(manager);
        // Three columns with 20 dp gaps, matching the three-column layout manager so the spacing
        // lines up with the grid.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, ScreenUtils.dip2px(this, 20), false));
        mAdapter = new GridImageAdapter(this, this, R.mipmap.ic_add);
        // Six is also the limit passed to the picker in onAddPicClick, so the grid and the picker
        // agree on the maximum.
        mAdapter.setSelectMax(6);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAddPicClick() {
        // The callback holds the adapter only weakly, so the pending picker result does not keep
        // the grid alive.
        PictureFileUtil.selectMultiplePicture(this, new MyResultCallback(mAdapter,mPresenter), mAdapter,6);
    }

    /**
     * Static so it carries no hidden reference to the activity; only the adapter is weak, while
     * the presenter is held strongly.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private final UploadVoucherPresenter presenter;

        public MyResultCallback(GridImageAdapter adapter, UploadVoucherPresenter presenter) {
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.presenter = presenter;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // If the adapter has been collected the result is dropped and nothing is uploaded.
            if (mAdapterWeakReference.get() != null) {
                presenter.uploadMultiPicture(result);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    public UploadVoucherPresenter initPresenter() {
        return new UploadVoucherPresenter();
    }

    @Override
    public void onItemClick(View v, int position) {
        List<LocalMedia> data = mAdapter.getData();
        // Preview opens only when the grid has images; position indexes the same list that is
        // passed to the preview.
        if (data.size() > 0) {
            PictureSelector.create(UploadVoucherActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, data);
        }
    }

    @Override
    public void showMultiPicture(FileBean fileBean,List<LocalMedia> selectList) {
        // The grid shows exactly selectList, replacing what it held before.
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        String fileId = fileBean.getFileId();
        if (!CommonUtils.isEmpty(fileId)){
            // The comma-separated ids are paired with selectList by position; for example ids
            // "a,b" with paths p1 and p2 store p1 to a and p2 to b. When CommonUtils.isEmpty
            // reports the id empty, no ids are recorded.
            String[] split = fileId.split(",");
            for (int i = 0; i < selectList.size(); i++) {
                imgMap.put(selectList.get(i).getRealPath(),split[i]);
            }
        }
    }

    @Override
    public void showLoading(String loadTip) {
        baseShowLoading(loadTip);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String tip) {
        baseShowToast(tip);
    }

    @Override
    public void paySuccess(int type) {
        // Type 8 just closes the screen; any other type opens the success screen, which receives
        // submitType from the intent rather than type.
        if (type != 8){
            Intent intent = new Intent(this, SubmitSuccessActivity.class);
            intent.putExtra("submit_type",submitType);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void sendGoodsSuccess() {
        Intent intent = new Intent(this,SubmitSuccessActivity.class);
        // Code 6 marks a shipping voucher on the success screen; receiptGoodsSuccess uses 7.
        intent.putExtra("submit_type",6);
        startActivity(intent);
        finish();
    }

    @Override
    public void receiptGoodsSuccess() {
        Intent intent = new Intent(this,SubmitSuccessActivity.class);
        intent.putExtra("submit_type",7);
        startActivity(intent);
        finish();
    }

    @Override
    public void setLogistics(List<LogisticsInfoBean> logisticsInfo) {
        // A null or empty list leaves any earlier carrier data in place.
        if (logisticsInfo != null && logisticsInfo.size()>0){
            for (int i = 0;i < logisticsInfo.size();i++){
                logisticsList.add(logisticsInfo.get(i).getCompany_name());
            }
            logisticsDataList = logisticsInfo;
        }
    }

    @OnClick({R.id.tv_logistics_name,R.id.btn_comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logistics_name:
                showPicker();
                break;
            case R.id.btn_comment_submit:
                // Builds the id list in grid order, adding a comma only before each id after the
                // first; images with ids 11, 12 and 13 give "11,12,13", and an empty grid gives
                // "".
                StringBuilder sb = new StringBuilder("");
                List<LocalMedia> data = mAdapter.getData();
                if (data != null && data.size() > 0){
                    for (int i = 0;i < data.size();i++){
                        String realPath = data.get(i).getRealPath();
                        String s = imgMap.get(realPath);
                        if (sb.toString().trim().equals("")) {
                            sb.append(s);
                        } else {
                            sb.append("," + s);
                        }
                    }
                }
                if ("payment_voucher".equals(voucherType)){//支付凭证
                    // The payment flow also sends the user token from UserManager and the invoice
                    // id taken from the intent.
                    mPresenter.pay(submitType,3,contractId,sb.toString(),UserManager.getUserToken(),invoiceId);
                }else if("send_goods_voucher".equals(voucherType)){//发货凭证
                    mPresenter.sendGoodsVoucher(contractId,sb.toString(),logisticsId);
                }else if ("receipt_goods_voucher".equals(voucherType)){//收货凭证
                    mPresenter.receiptGoodsVoucher(contractId,sb.toString());
                }
                break;
        }
    }

    /**
     * 选择物流公司
     */
    private void showPicker() {
        // Nothing opens until setLogistics has supplied carriers.
        if (logisticsDataList != null){
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is a position in logisticsList, which matches logisticsDataList, so
                    // the bean at that position is the one the user chose; the id is turned into a
                    // string by joining it with "".
                    logisticsId = logisticsDataList.get(options1).getCompany_id()+"";
                    tvLogisticsName.setText(logisticsDataList.get(options1).getCompany_name());
                }
            }).setTitleText("选择物流公司")
                    .setDividerColor(getResources().getColor(R.color.gray_hint))
                    .setTextColorCenter(getResources().getColor(R.color.black))
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setContentTextSize(16)
                    .setCancelColor(getResources().getColor(R.color.red))
                    .setSubmitColor(getResources().getColor(R.color.red))
                    .build();
            pvOptions.setPicker(logisticsList);//一级选择器
            pvOptions.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_voucher;
    }

	@Override
	public Context getMContext() {
		return this;
	}

}
