package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface CertificationContract {
    interface Model {
        /**
         * Returns a UserBean, the type View.startNextActivity takes.
         */
        Observable<BaseGenericResult<UserBean>> certification(String companyNumber, String companyName, String userId);
        /**
         * Lookup is keyed by company name plus userId, not by company number.
         */
        Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String companyName, String userId);
    }

    interface View extends IBaseView {
        void startNextActivity(UserBean user);
        void showInfo(CompanyInfoBean bean);
    }

    interface Presenter {
        void certification(String companyNumber, String companyName, String userId);
        void getCompanyInfoById(String companyName, String userId);
    }
}
