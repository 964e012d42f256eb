/*
 * Runs a contract-signing screen in one of two modes chosen from the launching Intent: with an
 * order_id it handles a purchase contract, and otherwise an advance-funding contract for
 * company_id and advance_id. The template URL arrives through showInfo and opens in
 * PDFPreviewActivity. After storage permission is granted, the user picks a local file, whose path
 * comes back in onActivityResult and is uploaded. showSetFileID then stores the returned fileId
 * and swaps the picker for a preview. Signing sends that fileId, and closeActiviy then opens
 * SubmitSuccessActivity and finishes.
 */
package com.valrora.gyl.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.SigningContract;
import com.valrora.gyl.presenter.SigningPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.FileUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.utils.UserManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContractSigningActivity extends BaseMvpActivity<SigningContract.View, SigningPresenter> implements SigningContract.View {
    @BindView(R.id.tv_contract_templet)
    TextView tvContractTemplet;
    @BindView(R.id.img_file)
    ImageView imageView;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.pdfView)
    ImageView pdfView;
    @BindView(R.id.rl_success_show_pdf)
    RelativeLayout relativeLayout;

    /**
     * Passed to PictureFileUtil.openFile and matched in onActivityResult, so both places must use
     * this same value.
     */
    private int REQUEST_CODE = 1002;
    private String fileId;
    private String fileLocalPath;
    private String fileLocalName;
    private String companyId;
    private String orderId;
    private String adVanceId;
    /**
     * Holds the template URL and stays null until showInfo sets it, and until then the template
     * link only shows a toast.
     */
    private String file;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("合同签约");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        companyId = intent.getStringExtra("company_id");
        adVanceId = intent.getStringExtra("advance_id");
        // A non-empty orderId selects purchase mode, and the sign click repeats the same test.
        if(!CommonUtils.isEmpty(orderId)){
            tvContractTemplet.setText("《采购合同模板》");
            mPresenter.getCgSigningTemplete(orderId);
        }else {
            //垫资模板
            mPresenter.getCompanyInfoById(UserManager.getUserToken(), companyId);
            tvContractTemplet.setText("《垫资合同模板》");
        }
    }

    @Override
    public SigningPresenter initPresenter() {
        return new SigningPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_signing;
    }

    @Override
    public Context getMContext() {
        return this;
    }


    @OnClick({R.id.img_file, R.id.tv_sign, R.id.tv_contract_templet,R.id.pdfView,R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_file:
                getPositonPermission();
                break;
            case R.id.tv_sign:
                // fileId is sent as it stands and is null when nothing was uploaded or the file
                // was deleted. When orderId is empty and either companyId or adVanceId is empty,
                // the click does nothing.
                if(!CommonUtils.isEmpty(orderId)){
                    mPresenter.signing(fileId,orderId,UserManager.getUserToken());
                }else if(!CommonUtils.isEmpty(companyId)&&!CommonUtils.isEmpty(adVanceId)){
                    mPresenter.advanceSigning(adVanceId,companyId,fileId);
                }

                break;
            case R.id.tv_contract_templet:
                //模板预览
                if(!CommonUtils.isEmpty(file)) {
                    // The name is the text after the last slash, so ".../docs/a.pdf" gives
                    // "a.pdf", and a URL with no slash gives the whole string because lastIndexOf
                    // returns -1 and the substring starts at 0.
                    String pdfName = file.substring(file.lastIndexOf("/") + 1);
                    Intent intent = new Intent(this, PDFPreviewActivity.class);
                    intent.putExtra("pdf_url",file);
                    intent.putExtra("pdf_name",pdfName);
                    startActivity(intent);
                }else {
                    showToast("暂无合同模板");
                }

                break;
            case R.id.pdfView:
                //预览pdf 跳转本地pdf查看
                Intent intent  = new Intent(this,PDFPreviewActivity.class);
                // Previews the last picked local file using the path and name saved in
                // onActivityResult.
                intent.putExtra("pdf_url",fileLocalPath);
                intent.putExtra("pdf_name",fileLocalName);
                startActivity(intent);
                break;
            case R.id.img_delete:
                //删除文件
                relativeLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                fileId=null;
                break;
        }
    }

    protected void getPositonPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The request emits one Boolean, and the file chooser opens only when access is granted.
        // The Disposable goes to addSubscription.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    PictureFileUtil.openFile(ContractSigningActivity.this, REQUEST_CODE);
                } else {
                    ToastUtils.showCustomToast(getMContext(), "文件读写权限未打开，无法选择文件！");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // The chosen path comes back in the "result_file_path" extra, and the file name is
            // derived from it before the upload starts.
            fileLocalPath = data.getStringExtra("result_file_path");
            fileLocalName = FileUtils.getFileName(fileLocalPath);
            mPresenter.uploadPDF(fileLocalPath);
            LogUtils.d("path"+fileLocalPath+" "+"name"+fileLocalName);
        }
    }

    @Override
    public void showLoading(String loadingMsg) {
        baseShowLoading(loadingMsg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String toastString) {
        baseShowToast(toastString);
    }

    @Override
    public void showSetFileID(FileBean mFileBean) {
        // A new upload replaces any earlier fileId, so signing always uses the latest uploaded
        // file.
        fileId = mFileBean.getFileId();
        relativeLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void closeActiviy() {
        //签约成功的活动
        Intent intent = new Intent(this,SubmitSuccessActivity.class);
        // Extra submit_type 2 marks a signing outcome for SubmitSuccessActivity, as opposed to the
        // 1 used for order submission.
        intent.putExtra("submit_type",2);
        startActivity(intent);
        finish();
    }

    @Override
    public void showInfo(String fileUrl) {
        // The stored URL is what the template link later opens and trims into a file name.
        this.file = fileUrl;
    }
}
