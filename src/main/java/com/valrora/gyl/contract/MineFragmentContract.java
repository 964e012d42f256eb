package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.StatusBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface MineFragmentContract {
    interface Model {
        /**
         * flag is a boxed Integer, so null can be passed.
         */
        Observable<BaseGenericResult<StatusBean>> signIn(String token,Integer flag);
        Observable<BaseGenericResult<FileBean>> modifyPhoto(String filePath,String token);
    }

    interface View extends IBaseView {
        void showPhotoView(FileBean data);
        void setSined(String date);
    }

    interface Presenter {
        void signIn(String userToken,Integer checkSinIn);
        /**
         * Takes only the path. Model.modifyPhoto also needs a token, which the Presenter must
         * supply.
         */
        void uploadPhoto(String filePath);
    }
}
