package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

/**
 * Describe: 充值提现处理
 */
public interface TopUpAndWithdrawContract {

    interface Model {


        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> mediaList);

        /**
         * A single call serves both top-up and withdrawal, with transType telling the cases
         * apart. The amount and the voucher file ids are each sent as one String.
         */
        Observable<BaseGenericResult<PayInfoBean>> topUpAndWightdraw(String money, String pays, String token,int transPayStyle,int transType);

        Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int payType, String token);
    }

    interface View extends IBaseView {

        /**
         * Receives the upload result together with the same LocalMedia list that was uploaded.
         */
        void showMultiPicture(FileBean bean, List<LocalMedia> datas);

        void closeActivity();

        void payZFB(String data);

        void payWX(PayInfoBean.PayInfoDetailRespons data);

        void setPayMethod(List<PayMethodBean> data);
    }

    interface Presenter {

        void uploadMultiPicture(List<LocalMedia> list);

        void topUpAndWightdraw(String amount, String payFile, String token, int transPayStyle, int type);

        void getPayMethod(int type, String token);
    }
}
