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
         * Both comment calls take the text, an id, the files and three levels. The order comment
         * ends with the product id and token, the advance comment with the token and dzId.
         */
        Observable<BaseGenericResult<Object>> addAdvanceComment(String content, String dzuser, String pjFile, String pkFwLevel, String pkZlLevel, String pkZtLevel, String token, String dzId);
        Observable<BaseGenericResult<Object>> addOrderComment(String content, String orderId, String jiahePjFile, String fwlevel, String zlLevel, String ztLevel, String productId, String token);
        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> paths);
        /**
         * The file ids are passed as one String.
         */
        Observable<BaseGenericResult<Object>> addFeedback(String content, String telphone, String feedbackFile,String token);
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
        void addAdvanceComment(String comment_content, String company_id, String pj_file, String fw_level, String zl_level, String zt_level, String token, String dz_id);
        void addOrderComment(String comment_content, String order_id, String pj_file, String fw_level, String zl_level, String zt_level, String product_id, String token);
        void uploadMultiPicture(List<LocalMedia> paths);
        void addFeedback(String feedback_content, String telphone, String feedback_file,String token);
    }
}
