package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface AdvanceManagerListContract{
    interface Model {
        /**
         * Paged list filtered by check state and role. Presenter uses the same parameter order, so
         * the call forwards unchanged.
         */
        Observable<BaseGenericResult<List<AdvanceListBean>>> getAdvanceListByRoleStatus(String token,int page_index,int check_state,int roleStatus);
    }

    interface View extends IBaseView {
        void showList(List<AdvanceListBean> data);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
    }

    interface Presenter {
        void getAdvanceListByRoleStatus(String token,int pageIndex,int checkState,int roleStatus);
    }
}
