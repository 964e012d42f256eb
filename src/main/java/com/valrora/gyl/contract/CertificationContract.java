/*
 * Declares the certification contract. The screen loads company info by token and company_id, then
 * submits certification with an amount. A successful call returns a UserBean that is handed to
 * startNextActivity.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface CertificationContract {
    interface Model {
        /**
         * price is a String, fed from the Presenter's amount argument.
         */
        Observable<BaseGenericResult<UserBean>> certification(String token, String company_id, String price);
        /**
         * Lookup is keyed by the login token plus company_id.
         */
        Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String token, String company_id);
    }

    interface View extends IBaseView {
        void startNextActivity(UserBean user);
        void showInfo(CompanyInfoBean bean);
    }

    interface Presenter {
        void certification(String token, String company_id, String amount);
        void getCompanyInfoById(String token, String companyId);
    }
}
