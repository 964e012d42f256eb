package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface AdvanceManagerListContract{
    interface Model {
        /**
         * Paged list filtered by type and role. Presenter uses the identical parameter order, so
         * the call forwards unchanged.
         */
        Observable<BaseGenericResult<List<AdvanceListBean>>> getAdvanceListByRoleStatus(String userId,int type,int role,int page);
    }

    interface View extends IBaseView {
        void showList(List<AdvanceListBean> data);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
    }

    interface Presenter {
        void getAdvanceListByRoleStatus(String userId,int type,int role,int page);
    }
}
