package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

/**
 * Advance flows: pending and applied lists, applying with uploaded documents, and checking
 * applications.
 */
public interface AdvanceContract {
    interface Model {
        /**
         * The pending list is paged without a userId. The applied list is also filtered by userId.
         */
        Observable<BaseGenericResult<List<AdvanceBean>>> getPendingAdvanceList(int page);
        Observable<BaseGenericResult<List<AdvanceBean>>> getApplayedAdvanceList(String userId, int page);
        Observable<BaseGenericResult<ApplayAdvanceCompanyBean>> getApplayAdvanceCompanyInfo(String userId);
        Observable<BaseGenericResult<FileBean>> uploadPDF(String path);
        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> paths);
        /**
         * Thirteen positional Strings. Presenter.applyAdvance uses the same order, so reorder both
         * together.
         */
        Observable<BaseGenericResult<Object>> applyAdvance(String cName, String linkMan, String linkPhone, String address, String bank, String account, String licencePath, String imgF, String imgB, String authenPath, String remark, String userId, String productId);
        Observable<BaseGenericResult<Object>> advanceCheckContractAndMargin(String advanceId, int type, int status);
        Observable<BaseGenericResult<Object>> advanceCheckApply(String advanceId, String remark);
    }

    interface View extends IBaseView {
        void showList(List<AdvanceBean> data);
        void showDzCompanyInfo(ApplayAdvanceCompanyBean info);
        void showSetFileID(FileBean bean);
        /**
         * The adapter given to Presenter.uploadMultiPicture comes back here with the uploaded
         * FileBean and the selected media.
         */
        void showMultiPicture(FileBean bean,List<LocalMedia> data, GridImageAdapter adapter);
        void closeActivity();
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
    }

    interface Presenter {
        void getPendingAdvanceList(int page);
        void getApplayedAdvanceList(String userId, int page);
        void getApplayAdvanceCompanyInfo(String userId);
        void uploadPDF(String path);
        /**
         * Unlike Model.uploadMultiPicture, this also takes the grid adapter, which is handed back
         * through View.showMultiPicture.
         */
        void uploadMultiPicture(List<LocalMedia> paths, GridImageAdapter adapter);
        void applyAdvance(String cName, String linkMan, String linkPhone, String address, String bank, String account, String licencePath, String imgF, String imgB, String authenPath, String remark, String userId, String productId);
        void advanceCheckContractAndMargin(String advanceId, int type,int status);
        void advanceCheckApply(String advanceId,String remark);
    }
}
