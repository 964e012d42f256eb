/*
 * Fetches two app-wide payloads, the bulletin and the system configuration. Neither takes input,
 * and both post the empty object "{}" to the shared Retrofit service.
 */
package com.valrora.gyl.model;

import com.valrora.gyl.bean.BullentinBean;
import com.valrora.gyl.bean.SystemConfigBean;
import com.valrora.gyl.contract.MainContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseGenericResult<BullentinBean>> getBulletin() {
        return RetrofitManager.getInstance().getService().getBulletin("{}");
    }

    /**
     * Shares no state with getBulletin, so within this class neither call depends on the other.
     */
    @Override
    public Observable<BaseGenericResult<SystemConfigBean>> getSystemConfig() {
        return RetrofitManager.getInstance().getService().getSystemConfig("{}");
    }
}
