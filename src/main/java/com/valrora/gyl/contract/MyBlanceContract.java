/*
 * Declares the wallet contract. It covers a paged balance list, the wallet summary, a paged
 * to-be-returned list and paged integral records. Each call takes the login token. Each paged
 * Model call pairs with its Presenter method, which names the page curr instead of pageIndex. Each
 * result type has its own show method on the View.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.bean.IntegralBean;
import com.valrora.gyl.bean.MyWalletBean;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyBlanceContract {
    interface Model {
        /**
         * pageIndex receives the curr value from Presenter.getBlanceList.
         */
        Observable<BaseGenericResult<List<BlanceBean>>> getBlanceList(String token,int pageIndex);

        Observable<BaseGenericResult<MyWalletBean>> getMyWallet(String token);

        Observable<BaseGenericResult<List<ToBeRetrunBean>>> getToBeReturnedList(String token, int pageIndex);

        /**
         * Paged like the other lists. The result goes to showIntegralList.
         */
        Observable<BaseGenericResult<List<IntegralBean>>> getIntegral(String token,int pageIndex);
    }

    interface View extends IBaseView {
        void showList(List<BlanceBean> data);

        /**
         * This View has no refreshDataError. Paging outcomes are limited to no data, finished, and
         * reset.
         */
        void refreshDataNo();

        void refreshDataFinish();

        void resetDataNo();

        void showMyWallet(MyWalletBean wallet);

        void showToBeReturn(List<ToBeRetrunBean> data);

        void showIntegralList(List<IntegralBean> data);
    }

    interface Presenter {
        void getBlanceList(String token,int curr);

        void getMyWallet(String token);

        void getToBeReturnedList(String token, int curr);

        void getIntegral(String token,int curr);
    }
}
