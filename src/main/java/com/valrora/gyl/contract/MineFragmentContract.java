package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.StatusBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface MineFragmentContract {
    interface Model {
        /**
         * type is a boxed Integer, so null can be passed.
         */
        Observable<BaseGenericResult<StatusBean>> signIn(String userId,Integer type);
        Observable<BaseGenericResult<FileBean>> modifyPhoto(String userId,String path);
    }

    interface View extends IBaseView {
        void showPhotoView(FileBean data);
        void setSined(String date);
    }

    interface Presenter {
        void signIn(String userId,Integer type);
        /**
         * Takes only the path. Model.modifyPhoto also needs a userId, which the Presenter must
         * supply.
         */
        void uploadPhoto(String path);
    }
}
