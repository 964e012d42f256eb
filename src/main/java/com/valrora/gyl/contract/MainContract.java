/*
 * Declares the main screen contract. It fetches a bulletin and the system config, both without
 * parameters. The bulletin is handed to showBullentin.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.BullentinBean;
import com.valrora.gyl.bean.SystemConfigBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface MainContract {
    interface Model {
        Observable<BaseGenericResult<BullentinBean>> getBulletin();
        Observable<BaseGenericResult<SystemConfigBean>> getSystemConfig();
    }

    interface View extends IBaseView {
        void showBullentin(BullentinBean bean);
    }

    interface Presenter {
        void getBulletin();
        void getSystemConfig();
    }
}
