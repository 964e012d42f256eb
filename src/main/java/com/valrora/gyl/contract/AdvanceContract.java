/*
 * Declares the advance workflow contract: paged pending and applied lists, company info lookup,
 * file uploads, the application itself, and two review calls. Uploads return a FileBean whose ids
 * the View stores via showSetFileID or showMultiPicture. Those ids are then passed as Strings into
 * applyAdvance. Paged lists signal their state through the four refresh callbacks.
 */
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

public interface AdvanceContract {
    interface Model {
        /**
         * The pending list is only paged. The applied list is also filtered by advanceId.
         */
        Observable<BaseGenericResult<List<AdvanceBean>>> getPendingAdvanceList(int page);
        /**
         * Paged like the pending list, with advanceId as an extra filter ahead of page.
         */
        Observable<BaseGenericResult<List<AdvanceBean>>> getApplayedAdvanceList(String advanceId, int page);
        Observable<BaseGenericResult<ApplayAdvanceCompanyBean>> getApplayAdvanceCompanyInfo(String dz_id);
        /**
         * One local path uploads one file. uploadMultiPicture sends the whole LocalMedia list in
         * one call, and both yield a single FileBean.
         */
        Observable<BaseGenericResult<FileBean>> uploadPDF(String path);
        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> paths);
        /**
         * Thirteen Strings whose positions line up with Presenter.applyAdvance even though the
         * names differ, for example buy_contrac goes to contract_file and licence to
         * business_license. A reordering compiles silently.
         */
        Observable<BaseGenericResult<Object>> applyAdvance(String token, String other_file, String order_concat, String contract_file, String company_telphone, String company_name, String company_legal_person, String company_legal_idcard, String company_id, String company_address, String business_license, String djpz_file, String company_descript);
        /**
         * check_state and check_type are ints here, while advanceCheckApply takes its check_state
         * as a String.
         */
        Observable<BaseGenericResult<Object>> advanceCheckContractAndMargin(String dz_id, int check_state, int check_type);
        Observable<BaseGenericResult<Object>> advanceCheckApply(String dz_apply_id, String check_state);
    }

    interface View extends IBaseView {
        void showList(List<AdvanceBean> data);
        void showDzCompanyInfo(ApplayAdvanceCompanyBean info);
        void showSetFileID(FileBean bean);
        /**
         * Model.uploadMultiPicture has no adapter parameter. The GridImageAdapter given to
         * Presenter.uploadMultiPicture therefore has to be carried by the Presenter and handed
         * back here together with the picked media.
         */
        void showMultiPicture(FileBean bean,List<LocalMedia> data, GridImageAdapter adapter);
        void closeActivity();
        /**
         * refreshDataError, refreshDataNo, refreshDataFinish and resetDataNo report the outcome of
         * a paged load, since showList itself carries no status.
         */
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
    }

    interface Presenter {
        void getPendingAdvanceList(int page);
        void getApplayedAdvanceList(String advanceId, int page);
        void getApplayAdvanceCompanyInfo(String dz_id);
        void uploadPDF(String path);
        void uploadMultiPicture(List<LocalMedia> paths, GridImageAdapter adapter);
        void applyAdvance(String token, String other_file, String order_concat, String buy_contrac, String contact_phone, String dz_name, String dz_legal_name, String dz_legal_idcard, String company_id, String region, String licence, String djpz_file, String company_intro);
        void advanceCheckContractAndMargin(String id, int pass,int type);
        void advanceCheckApply(String id,String pass);
    }
}
