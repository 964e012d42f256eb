/*
 * Runs one screen in two modes, chosen from the intent extras. In apply mode the user types
 * company details, picks images into three upload grids and attaches a PDF contract. In review
 * mode an existing record is loaded and shown read-only, and its status decides which action
 * buttons appear. Picked images go to the presenter through MyResultCallback. showMultiPicture
 * then receives the uploaded file ids with the media list and the target adapter, and records a
 * path-to-id map that getFileId later joins for submission. The PDF goes through a storage
 * permission request, a file picker result, a presenter upload and showSetFileID. Submitting or
 * reviewing ends in closeActivity.
 */
package com.valrora.gyl.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.ChangeOrderStatusEvent;
import com.valrora.gyl.bean.CloseAdvanceApplyEvent;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.AdvanceContract;
import com.valrora.gyl.presenter.AdvancePresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.FileUtils;
import com.valrora.gyl.utils.FullyGridLayoutManager;
import com.valrora.gyl.utils.GlideEngine;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.SpacesItemDecoration;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.valrora.gyl.view.adapter.ImgAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the MVP view for AdvancePresenter and the host of the picker and PDF-preview flows;
 * mPresenter comes from initPresenter through the base class.
 */
public class AdvanceApplyActivity extends BaseMvpActivity<AdvanceContract.View, AdvancePresenter> implements AdvanceContract.View {
    @BindView(R.id.edt_apply_company_name)
    EditText edtApplyCompanyName;
    @BindView(R.id.edt_apply_company_address)
    EditText edtApplyCompanyAddress;
    @BindView(R.id.edt_apply_company_person)
    EditText edtApplyCompanyPerson;
    @BindView(R.id.edt_apply_company_person_id)
    EditText edtApplyCompanyPersonId;
    @BindView(R.id.edt_apply_company_person_tell)
    EditText edtApplyCompanyPersonTell;
    @BindView(R.id.edt_company_introduction)
    EditText edtCompanyIntroduction;
    @BindView(R.id.recycler_business_license)
    RecyclerView businessLicenseRecyclerView;
    @BindView(R.id.recycler_dj)
    RecyclerView djRecyclerView;
    @BindView(R.id.recycler_other)
    RecyclerView otherRecyclerView;
    @BindView(R.id.recycler_bzj)
    RecyclerView bzjRecyclerView;
    @BindView(R.id.recycler_dz)
    RecyclerView recyclerDz;
    @BindView(R.id.rl_success_show_pdf)
    RelativeLayout relativeLayout;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_pdf)
    ImageView imgPDF;
    /**
     * The three upload adapters are created only in apply mode by initAdapter, so they stay null
     * when the screen opens in review mode.
     */
    private GridImageAdapter businessLicenseAdapter;
    private GridImageAdapter djvoucherAdapter;
    private GridImageAdapter otherAdapter;
    private String contractId;
    private String companyId;
    @BindView(R.id.btn_enture)
    Button btnEnture;
    @BindView(R.id.btn_disagree)
    Button btnDisagree;
    /**
     * dzId, dzStatus and dzApplyId together select the mode: review mode needs all three
     * non-empty, and any empty one falls back to apply mode.
     */
    private String dzId;
    private String dzStatus;
    /**
     * Must match the code checked in onActivityResult, because the file picker is started with it
     * in getPositonPermission.
     */
    private int REQUEST_CODE = 1003;
    /**
     * Set by showSetFileID after the PDF upload and cleared by the delete icon; it is sent as-is
     * to applyAdvance, so it is null when no contract is attached.
     */
    private String contractFileId;//合同id
    /**
     * Path previewed by the pdfView click; it comes either from the file picker result or from the
     * loaded record's contract file in showPicture.
     */
    private String fileLocalPath;
    /**
     * Path and name of the advance contract; they are set only when the loaded record carries one
     * and are used by the img_advance click.
     */
    private String advanceContratPath;
    private String advanceContratName;
    private String fileLocalName;
    @BindView(R.id.ll_advance_contract)
    LinearLayout llAdvanceContract;
    @BindView(R.id.ll_dj_file)
    LinearLayout llDjFile;
    @BindView(R.id.ll_bzj_file)
    LinearLayout llBzjFile;
    @BindView(R.id.ll_dz_file)
    LinearLayout llDzFile;
    @BindView(R.id.ll_other_file)
    LinearLayout llOtherFile;
    private String dzApplyId;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        dzApplyId = getIntent().getStringExtra("dz_apply_id");
        dzId = getIntent().getStringExtra("dz_id");
        dzStatus = getIntent().getStringExtra("type");
        // Example: an intent with company_id and contract_id but no dz_id takes this branch and
        // shows the empty application form.
        if (CommonUtils.isEmpty(dzApplyId) || CommonUtils.isEmpty(dzStatus) || CommonUtils.isEmpty(dzId)) {
            setCenterTitleName("申请垫资");
            companyId = getIntent().getStringExtra("company_id");
            contractId = getIntent().getStringExtra("contract_id");
            initAdapter();
            // The licence grid accepts one image, while the deposit and other grids accept six
            // each; the same limits are passed to the picker in initAdapter.
            initRecyclerView(businessLicenseRecyclerView, businessLicenseAdapter, 1);
            initRecyclerView(djRecyclerView, djvoucherAdapter, 6);
            initRecyclerView(otherRecyclerView, otherAdapter, 6);
            // Margin and advance voucher sections only carry content for an existing record, so
            // the blank form hides them.
            llBzjFile.setVisibility(View.GONE);
            llDzFile.setVisibility(View.GONE);
        } else {
            setCenterTitleName("企业信息");
            // The fetch completes later; the presenter fills the screen through showDzCompanyInfo.
            mPresenter.getApplayAdvanceCompanyInfo(dzId);
            // Status "1" shows approve and reject buttons, "4" relabels the main button to confirm
            // signing, and "7" relabels it to upload a payment voucher. In those cases btnDisagree
            // keeps the visibility the layout gives it unless set here. Any other status hides
            // both buttons, which leaves the screen view-only.
            if (dzStatus.equals("1")) {
                btnDisagree.setVisibility(View.VISIBLE);
                btnDisagree.setText("审核不通过");
                btnEnture.setText("审核通过");
            } else if (dzStatus.equals("4")) {
                btnEnture.setText("确认签约");
            } else if (dzStatus.equals("7")) {
                btnEnture.setText("上传支付凭证");
            } else {
                btnDisagree.setVisibility(View.GONE);
                btnEnture.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_apply;
    }

    @Override
    public void showList(List<AdvanceBean> list) {

    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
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
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showDzCompanyInfo(ApplayAdvanceCompanyBean infoBean) {
        // The fields are made non-focusable after filling, so review mode shows the record without
        // letting the keyboard edit it.
        CommonUtils.hideSoftInputMethod(this);
        edtApplyCompanyName.setText(CommonUtils.getString(infoBean.getCompany_name()));
        edtApplyCompanyAddress.setText(CommonUtils.getString(infoBean.getCompany_address()));
        edtApplyCompanyPerson.setText(CommonUtils.getString(infoBean.getCompany_legal_person()));
        edtApplyCompanyPersonId.setText(CommonUtils.getString(infoBean.getCompany_legal_idcard()));
        edtApplyCompanyPersonTell.setText(CommonUtils.getString(infoBean.getCompany_telphone()));
        edtCompanyIntroduction.setText(CommonUtils.getString(infoBean.getCompany_descript()));
        edtApplyCompanyName.setFocusable(false);
        edtApplyCompanyAddress.setFocusable(false);
        edtApplyCompanyPerson.setFocusable(false);
        edtApplyCompanyPersonId.setFocusable(false);
        edtApplyCompanyPersonTell.setFocusable(false);
        edtCompanyIntroduction.setFocusable(false);
        List<String> list = new ArrayList<>();
        List<String> djpzList = new ArrayList<>();
        List<String> otherList = new ArrayList<>();
        List<String> bzjList = new ArrayList<>();
        List<String> dzList = new ArrayList<>();
        // Each file field is a comma-separated string. For example "a.jpg,b.jpg" becomes a
        // two-item fixed-size list, and an empty value leaves the empty list. Unlike the other
        // sections, the licence section is not hidden when empty.
        String licens = infoBean.getBusiness_license();
        if (!CommonUtils.isEmpty(licens)) {
            list = Arrays.asList(licens.split(","));
        }
        String djpzFile = infoBean.getDjpz_file();
        if (!CommonUtils.isEmpty(djpzFile)) {
            djpzList = Arrays.asList(djpzFile.split(","));
        } else {
            llDjFile.setVisibility(View.GONE);
        }
        // The contract file is a single path rather than a list, so it goes to showPicture unsplit
        // as the PDF row's source.
        String contractFile = infoBean.getContract_file();
        String otherFile = infoBean.getOther_file();
        if (!CommonUtils.isEmpty(otherFile)) {
            otherList = Arrays.asList(otherFile.split(","));
        } else {
            llOtherFile.setVisibility(View.GONE);
        }
        //保证金凭证
        String bzjFile = infoBean.getBzjpz_file();
        if (!CommonUtils.isEmpty(bzjFile)) {
            bzjList = Arrays.asList(bzjFile.split(","));
        } else {
            llBzjFile.setVisibility(View.GONE);
        }

        String dzpzFile = infoBean.getDzpz_file();
        if (!CommonUtils.isEmpty(dzpzFile)) {
            dzList = Arrays.asList(dzpzFile.split(","));
        } else {
            llDzFile.setVisibility(View.GONE);
        }
        showPicture(list, djpzList, contractFile, otherList, bzjList, dzList);

        // Example: ".../files/advance.pdf" yields the name "advance.pdf" for the preview screen; a
        // path with no slash gives lastIndexOf -1, so the whole string becomes the name.
        String dzcontract_file = infoBean.getDzcontract_file();//垫资合同
        if (!CommonUtils.isEmpty(dzcontract_file)) {
            llAdvanceContract.setVisibility(View.VISIBLE);
            advanceContratPath = dzcontract_file;
            advanceContratName = advanceContratPath.substring(advanceContratPath.lastIndexOf("/") + 1);
        }

    }


    /**
     * The list is copied into a new ArrayList because putStringArrayListExtra needs that type, and
     * the lists built from Arrays.asList are not one.
     */
    public void startPreviewActivity(int position, List<String> imgUrlList) {
        Intent intent = new Intent(this, ImgPreviewActivity.class);
        intent.putExtra("index", position);
        intent.putStringArrayListExtra("imgUrlList", new ArrayList<String>(imgUrlList));
        startActivity(intent);
    }

    /**
     * Builds five read-only three-column grids with 10dp spacing, each opening the image preview
     * at the tapped position. The fileLocalPath parameter shadows the field and is copied into it
     * so that the pdfView click can preview the record's contract.
     */
    private void showPicture(List<String> licenseList, List<String> djpzFileList, String fileLocalPath, List<String> otherFileList, List<String> bzjPzFileList, List<String> dzPzFileList) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        businessLicenseRecyclerView.setLayoutManager(layoutManager);
        businessLicenseRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 10)));
        ImgAdapter imgAdapter = new ImgAdapter(licenseList);
        businessLicenseRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPreviewActivity(position, licenseList);
            }
        });

        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        djRecyclerView.setLayoutManager(layoutManager1);
        djRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 10)));

        ImgAdapter imgAdapter1 = new ImgAdapter(djpzFileList);
        djRecyclerView.setAdapter(imgAdapter1);
        imgAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPreviewActivity(position, djpzFileList);
            }
        });

        // In view mode the contract is shown as an existing file. The upload and delete icons are
        // hidden and only the preview row remains; a record with no contract file has none.
        imgPDF.setVisibility(View.GONE);
        relativeLayout.setVisibility(CommonUtils.isEmpty(fileLocalPath) ? View.GONE : View.VISIBLE);
        imgDelete.setVisibility(View.GONE);
        // The preview click reads the field rather than this parameter, so the copy is needed for
        // the contract preview to work in review mode.
        this.fileLocalPath = fileLocalPath;
        if (!CommonUtils.isEmpty(fileLocalPath)) {
            fileLocalName = fileLocalPath.substring(fileLocalPath.lastIndexOf("/") + 1);//根据路径截取文件名  要带后缀
        }

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        otherRecyclerView.setLayoutManager(layoutManager2);
        otherRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 10)));

        ImgAdapter imgAdapter2 = new ImgAdapter(otherFileList);
        otherRecyclerView.setAdapter(imgAdapter2);
        imgAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPreviewActivity(position, otherFileList);
            }
        });

        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);
        bzjRecyclerView.setLayoutManager(layoutManager3);
        bzjRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 10)));

        ImgAdapter imgAdapter3 = new ImgAdapter(bzjPzFileList);
        bzjRecyclerView.setAdapter(imgAdapter3);
        imgAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPreviewActivity(position, bzjPzFileList);
            }
        });

        GridLayoutManager layoutManager4 = new GridLayoutManager(this, 3);
        recyclerDz.setLayoutManager(layoutManager4);
        ImgAdapter imgAdapter4 = new ImgAdapter(dzPzFileList);
        recyclerDz.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 10)));
        recyclerDz.setAdapter(imgAdapter4);
        imgAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startPreviewActivity(position, dzPzFileList);
            }
        });
    }


    /**
     * Each add-picture click opens the picker with its grid's limit and a callback bound to that
     * grid's adapter. The uploaded results therefore land in the grid that was tapped, and tapping
     * an existing image opens the picker's preview.
     */
    private void initAdapter() {
        businessLicenseAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureFileUtil.selectMultiplePicture(AdvanceApplyActivity.this, new MyResultCallback(businessLicenseAdapter, mPresenter),
                        businessLicenseAdapter, 1);
            }
        }, R.mipmap.ic_add);
        businessLicenseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                itemClick(businessLicenseAdapter, position);
            }
        });

        djvoucherAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureFileUtil.selectMultiplePicture(AdvanceApplyActivity.this, new MyResultCallback(djvoucherAdapter, mPresenter),
                        djvoucherAdapter, 6);
            }
        }, R.mipmap.ic_add);
        djvoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                itemClick(djvoucherAdapter, position);
            }
        });
        otherAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureFileUtil.selectMultiplePicture(AdvanceApplyActivity.this, new MyResultCallback(otherAdapter, mPresenter),
                        otherAdapter, 6);
            }
        }, R.mipmap.ic_add);
        otherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                itemClick(otherAdapter, position);
            }
        });
    }


    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public AdvancePresenter initPresenter() {
        return new AdvancePresenter();
    }


    /**
     * The spacing of 20dp between columns is converted to pixels here. setSelectMax caps how many
     * images the grid shows an add slot for.
     */
    private void initRecyclerView(RecyclerView recyclerView, GridImageAdapter adapter, int maxSelection) {
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 20), false));
        adapter.setSelectMax(maxSelection);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's whole list with fileResults, then pairs ids and media by index. For
     * example, two images and "11,12" map the first real path to 11 and the second to 12. The id
     * string must be in the same order as fileResults and hold at least as many entries.
     */
    @Override
    public void showMultiPicture(FileBean fileBean, List<LocalMedia> fileResults, GridImageAdapter adapter) {
        adapter.setList(fileResults);
        adapter.notifyDataSetChanged();
        String fileIds = fileBean.getFileId();
        if (!CommonUtils.isEmpty(fileIds)) {
            String[] fileIdArray = fileIds.split(",");
            for (int i = 0; i < fileResults.size(); i++) {
                adapter.getImgMap().put(fileResults.get(i).getRealPath(), fileIdArray[i]);
            }
        }
    }

    /**
     * Opens the preview only when the grid holds at least one image, starting at the tapped index.
     */
    public void itemClick(GridImageAdapter adapter, int position) {
        List<LocalMedia> selectList = adapter.getData();
        if (selectList.size() > 0) {
            PictureSelector.create(this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(false).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
        }

    }

    /**
     * Joins the server ids of the adapter's images in display order by looking each real path up
     * in the map that showMultiPicture filled. For example, ids 11 and 12 give "11,12", and an
     * empty grid gives "".
     */
    public String getFileId(GridImageAdapter adapter) {
        StringBuilder sb = new StringBuilder("");
        List<LocalMedia> list = adapter.getData();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                String path = localMedia.getRealPath();
                String fileId = adapter.getImgMap().get(path);
                // A comma is written only once the builder already holds text, so the first id has
                // no leading separator.
                if (sb.toString().trim().equals("")) {
                    sb.append(fileId);
                } else {
                    sb.append("," + fileId);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Holds the adapter weakly so the pending picker result does not keep the grid alive. The
     * upload runs only if the adapter still exists when the result arrives.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private final AdvancePresenter advancePresenter;

        public MyResultCallback(GridImageAdapter adapter, AdvancePresenter advancePresenter) {
            super();
            mAdapterWeakReference = new WeakReference<>(adapter);
            this.advancePresenter = advancePresenter;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (mAdapterWeakReference.get() != null) {
                advancePresenter.uploadMultiPicture(result, mAdapterWeakReference.get());
            }
        }

        @Override
        public void onCancel() {
            // 取消
        }
    }

    /**
     * Covers the main and reject buttons, the PDF attach, delete and preview views, and the
     * advance contract view.
     */
    @OnClick({R.id.btn_enture, R.id.btn_disagree, R.id.img_pdf, R.id.pdfView, R.id.img_advance, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enture:
                //点我申请
                if (CommonUtils.isEmpty(dzApplyId) || CommonUtils.isEmpty(dzStatus) || CommonUtils.isEmpty(dzId)) {
                    String otherFiles = getFileId(otherAdapter);
                    String businessLicenseIds = getFileId(businessLicenseAdapter);
                    String djFiles = getFileId(djvoucherAdapter);
                    // The ids for the three grids are read at submit time, and contractFileId is
                    // null if no PDF was attached or it was deleted.
                    mPresenter.applyAdvance(UserManager.getUserToken(), otherFiles, contractId, contractFileId, edtApplyCompanyPersonTell.getText().toString(), edtApplyCompanyName.getText().toString(), edtApplyCompanyPerson.getText().toString(), edtApplyCompanyPersonId.getText().toString(), companyId, edtApplyCompanyAddress.getText().toString(), businessLicenseIds, djFiles, edtCompanyIntroduction.getText().toString());
                } else {
                    if (dzStatus.equals("1")) {
                        // Passes "1" to approve the application; the reject button below passes
                        // "2" for the same call.
                        mPresenter.advanceCheckApply(dzApplyId, "1");
                    } else if (dzStatus.equals("4")) {
                        //确认签约
                        mPresenter.advanceCheckContractAndMargin(dzId, 1, 1);
                    } else if (dzStatus.equals("7")) {
                        // Hands the voucher upload to another screen with submit_type 8 and closes
                        // this one, so returning does not show the stale status.
                        Intent intent = new Intent(this, UploadVoucherActivity.class);
                        intent.putExtra("contract_id", dzId);
                        intent.putExtra("voucher_type", "payment_voucher");
                        intent.putExtra("submit_type", 8);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.btn_disagree:
                //不通过
                if (dzStatus.equals("1")) {
                    mPresenter.advanceCheckApply(dzApplyId, "2");
                }
                break;
            case R.id.img_pdf:
                // Asks for storage permission first; the picker only opens from the permission
                // callback.
                getPositonPermission();
                break;
            case R.id.img_delete:// 删除按钮
                // Clearing contractFileId means a later submit sends no contract, and showing the
                // attach icon again lets the user pick a new PDF.
                relativeLayout.setVisibility(View.GONE);
                imgPDF.setVisibility(View.VISIBLE);
                contractFileId = null;
                break;
            case R.id.pdfView:
                // 跳转 PDF 试图
                Intent intent = new Intent(this, PDFPreviewActivity.class);
                intent.putExtra("pdf_url", fileLocalPath);
                intent.putExtra("pdf_name", fileLocalName);
                startActivity(intent);
                break;
            case R.id.img_advance://垫资合同
                Intent intent1 = new Intent(this, PDFPreviewActivity.class);
                intent1.putExtra("pdf_url", advanceContratPath);
                intent1.putExtra("pdf_name", advanceContratName);//要带后缀
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSetFileID(FileBean bean) {
        // Receives the uploaded PDF's id, then swaps the attach icon for the preview row.
        contractFileId = bean.getFileId();
        relativeLayout.setVisibility(View.VISIBLE);
        imgPDF.setVisibility(View.GONE);
    }

    @Override
    public void closeActivity() {
        // Posts both events before finishing so other screens can close or refresh order status,
        // and returns RESULT_OK to the caller.
        EventBus.getDefault().post(new CloseAdvanceApplyEvent());
        EventBus.getDefault().post(new ChangeOrderStatusEvent());

        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the PDF picker request code is handled; other results fall
        // through to the base class alone.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            fileLocalPath = data.getStringExtra("result_file_path");//获取文件路径
            // The path and name are stored before the upload, so the preview row opens the local
            // file once showSetFileID makes it visible.
            fileLocalName = FileUtils.getFileName(fileLocalPath);//获取文件名
            //上传
            mPresenter.uploadPDF(fileLocalPath);
        }
    }

    //权限检查 文件选择权限
    protected void getPositonPermission() {
        // The permission request is an RxJava stream; its disposable goes to addSubscription so
        // the base activity can track it.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A denied permission only shows a toast. A granted one opens the file picker with
                // REQUEST_CODE, whose result comes back through onActivityResult.
                if (!aBoolean) {
                    ToastUtils.showCustomToast(getMContext(), "文件读写权限未打开，无法选择文件！");
                } else {
                    PictureFileUtil.openFile(AdvanceApplyActivity.this, REQUEST_CODE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
