package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

public interface CommentContract {
    interface Model {
        /**
         * Both comment calls share one signature, and the first id is named advanceId in both.
         * img1 to img4 are positional.
         */
        Observable<BaseGenericResult<Object>> addAdvanceComment(String advanceId, String userId, String star, String comment, String img1, String img2, String img3, String img4);
        Observable<BaseGenericResult<Object>> addOrderComment(String advanceId, String userId, String star, String comment, String img1, String img2, String img3, String img4);
        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> paths);
        /**
         * type is passed as a String.
         */
        Observable<BaseGenericResult<Object>> addFeedback(String content, String contact, String phone,String type);
    }

    interface View extends IBaseView {
        /**
         * Unlike AdvanceContract, no adapter comes back. The View gets only the uploaded FileBean
         * and the chosen media.
         */
        void showMultiPicture(FileBean bean,List<LocalMedia> data);
        void close();
    }

    interface Presenter {
        void addAdvanceComment(String advanceId, String userId, String star, String comment, String img1, String img2, String img3, String img4);
        void addOrderComment(String advanceId, String userId, String star, String comment, String img1, String img2, String img3, String img4);
        void uploadMultiPicture(List<LocalMedia> paths);
        void addFeedback(String content, String contact, String phone,String type);
    }
}
