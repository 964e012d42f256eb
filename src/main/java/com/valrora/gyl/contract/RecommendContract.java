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
         * @param company_id
         * @return
         */
        Observable<BaseGenericResult<RecommendListBean>> getRecommendById(String company_id);

        /**
         * 保存推荐内容
         *
         * @param company_type     企业类型
         * @param company_name     企业名称
         * @param company_address  企业地址
         * @param company_user     联系人
         * @param company_telphone 联系电话
         * @param cooperation_year 合作年限
         * @param token            用户token
         * @param description      企业描述
         * @return
         */
        Observable<BaseGenericResult<Object>> saveRecommend(Integer company_type, String company_name,
                                                          String company_address, String company_user, String company_telphone, String cooperation_year, String token, String description);

        /**
         * 根据类型查询内容推荐列表
         *
         * @param company_type 企业类型 2供应商 3采购商 4服务商
         * @return
         */
        Observable<BaseGenericResult<List<RecommendListBean>>> getRecommendListByType(String company_type, String token);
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
         * type is boxed so that null can mean no type was picked. A missing type or an empty
         * field up to years stops the call with a toast.
         */
        void saveRecommend(Integer type, String name,
                           String address, String contactName, String contactPhone, String years, String token, String description);

        /**
         * companyType is a String even though it holds the Model's codes 2 for supplier, 3 for
         * buyer and 4 for service provider. token is passed through unchanged.
         */
        void getRecommendListByType(String companyType, String token);
    }
}
