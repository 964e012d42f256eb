package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Describe: 内容推荐
 *
 */
public interface RecommendContract {

    /**
     * Reads and saves recommended content, returning each reply wrapped in BaseGenericResult.
     */
    interface Model {

        /**
         * 根据id获取内容推荐信息
         * @param id
         * @return
         */
        Observable<BaseGenericResult<RecommendListBean>> getRecommendById(String id);

        /**
         * 保存推荐内容
         *
         * @param id        null ? 推荐内容ID
         * @param title     null ? 标题
         * @param content   null ? 内容
         * @param image     null ? 内容图片
         * @param video     null ? 内容视频
         * @param location  null ? 地理位置
         * @param price     null ? 浏览金额
         * @param publicity null ? 公示文案
         * @return
         */
        Observable<BaseGenericResult<Object>> saveRecommend(Integer id, String title,
                                                          String content, String image, String video, String location, String price, String publicity);

        /**
         * 根据类型查询内容推荐列表
         *
         * @param type 内容类型 1图片 2视频 3文章
         * @return
         */
        Observable<BaseGenericResult<List<RecommendListBean>>> getRecommendListByType(String type, String status);
    }

    interface View extends IBaseView {

        void showList(List<RecommendListBean> response);

        void closeActivity();

        /**
         * Receives the single item loaded by getRecommendById.
         */
        void showRecommendDetail(RecommendListBean response);
    }

    interface Presenter {
        void getRecommendById(String id);


        /**
         * Every argument may be null, per the Model docs. id is boxed for that reason, and the
         * price is sent as a String.
         */
        void saveRecommend(Integer id, String title,
                           String content, String image, String video, String location, String price, String publicity);

        /**
         * type is a String even though Model documents the codes 1 for image, 2 for video and 3
         * for article. status is passed through unchanged.
         */
        void getRecommendListByType(String type, String status);
    }
}
