/*
 * Splits the company screens into Model, View and Presenter. Presenter calls return nothing. The
 * Model returns RxJava Observables of BaseGenericResult wrappers. The View callbacks take the
 * payload types the Model produces: SetBank the bank list from getAllBank, showInfo the
 * CompanyInfoBean from getCompanyInfoById, setBusinesslicense the FileBean from
 * uploadBusinessLicense, and startNextActivity the UserBean from addCompanyInfo. closeActivity
 * takes nothing, like the two update calls, whose payload is untyped.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.BankBean;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Company registration and editing of its base and bank account info.
 */
public interface CompanyInfoContract {
    /**
     * Each call returns a cold Observable, so nothing runs until it is subscribed.
     */
    interface Model {
        /**
         * Takes 18 parameters: the int userType, then 17 Strings covering company fields followed
         * by bank fields. A swapped pair of Strings still compiles, so the order here must stay
         * identical to Presenter.addCompanyInfo, which forwards its arguments unchanged.
         */
        Observable<BaseGenericResult<UserBean>> addCompanyInfo(String token, int userType, String companyTelphone,
                                                               String companyName, String companyLegalPerson, String companyEmail,
                                                               String companyPcd, String businessLicense, String provinceId,
                                                               String cityId, String districtId, String branchName,
                                                               String bankNumber, String bankName, String bankDistrict,
                                                               String bankPcd, String bankUser, String companyDescript);

        /**
         * Takes the company fields of addCompanyInfo without userType or any bank field, plus
         * companyId to say which company to change. It has 12 String parameters, so the order must
         * match the Presenter method exactly.
         */
        Observable<BaseGenericResult<Object>> updateCompanyBaseInfo(String token, String companyTelphone, String companyName,
                                                                    String companyLegalPerson, String companyEmail, String companyPcd,
                                                                    String businessLicense, String provinceId, String cityId,
                                                                    String districtId, String companyId, String companyDescript);

        /**
         * Takes only the bank fields of addCompanyInfo, plus companyId. That is 8 Strings, and
         * they must stay in the same order as the Presenter method.
         */
        Observable<BaseGenericResult<Object>> updateCompanyAccountInfo(String token, String branchName, String bankNumber,
                                                                       String bankName, String bankDistrict, String bankPcd,
                                                                       String bankUser, String companyId);

        /**
         * Takes a local file path and no token. The result's FileBean describes the uploaded file.
         */
        Observable<BaseGenericResult<FileBean>> uploadBusinessLicense(String filePath);

        /**
         * Loads one company by its id, using the caller's token.
         */
        Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String token, String companyId);

        /**
         * Takes no arguments and no token.
         */
        Observable<BaseGenericResult<List<BankBean>>> getAllBank();
    }

    /**
     * Besides the IBaseView methods, each callback below receives one kind of result, or none in
     * the case of closeActivity.
     */
    interface View extends IBaseView {
        /**
         * Receives the list that getAllBank produces.
         */
        void SetBank(List<BankBean> bankBeanList);

        void showInfo(CompanyInfoBean info);

        void closeActivity();

        /**
         * Receives the FileBean from an upload of the business licence.
         */
        void setBusinesslicense(FileBean fileBean);

        /**
         * Receives the UserBean returned by addCompanyInfo.
         */
        void startNextActivity(UserBean userInfo);
    }

    /**
     * Each call passes its arguments unchanged, in the same order, to the Model method of the same
     * name.
     */
    interface Presenter {
        /**
         * Results reach the screen only through the View callbacks, since this returns nothing.
         */
        void addCompanyInfo(String token, int userType, String companyTelphone, String companyName,
                            String companyLegalPerson, String companyEmail, String companyPcd, String businessLicense,
                            String provinceId, String cityId, String districtId, String branchName,
                            String bankNumber, String bankName, String bankDistrict, String bankPcd,
                            String bankUser, String companyDescript);

        void updateCompanyBaseInfo(String token, String companyTelphone, String companyName, String companyLegalPerson,
                                   String companyEmail, String companyPcd, String businessLicense, String provinceId,
                                   String cityId, String districtId, String companyId, String companyDescript);

        void updateCompanyAccountInfo(String token, String branchName, String bankNumber, String bankName,
                                      String bankDistrict, String bankPcd, String bankUser, String companyId);

        /**
         * Takes a path on the device, not a server reference.
         */
        void uploadBusinessLicense(String filePath);

        void getCompanyInfoById(String token, String companyId);

        void getAllBank();
    }
}
