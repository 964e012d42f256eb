package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface ProductListContract {

    /**
     * Filtered, paged product queries plus the type list used for the filter popup.
     */
    interface Model {
        /**
         * 查询商品列表详情
         *
         * @param if_dj         Boolean?    内容为空则查询所有
         * @param if_yoho       Boolean?    内容为空则查询所有
         * @param product_type  string?     商品类型, 内容为空则查询所有
         * @param district_id   string?     地区, 内容为空则查询所有
         * @param pageIndex     int         当前页码(起始为0)
         * @param keyword       string?     搜索关键词, 内容为空则查询所有
         * @param price         int?        价格排序, 为空则不排序
         * @param saleNum       int?        销量排序, 为空则不排序
         * @param vistiNum      int?        浏览量排序, 为空则不排序
         * @return
         */
        Observable<BaseGenericResult<List<ProductListDetailBean>>> getProductList(Boolean if_dj, Boolean if_yoho, String product_type, String district_id, int pageIndex, String keyword, Integer price, Integer saleNum, Integer vistiNum);

        /**
         * 获取所有的商品类型(适用于前台列表)
         * @return
         */
        Observable<BaseGenericResult<List<ProductTypeBean>>> getProductTypeList();
    }

    interface View extends IBaseView {

        void refreshDataFinish();

        void refreshDataError();

        void showList(List<ProductListDetailBean> response);

        void resetDataNo();

        void refreshDataNo();

        /**
         * Receives the result of getProductTypeList.
         */
        void showPopup(List<ProductTypeBean> response);

        /**
         * The int selects which error page is shown.
         */
        void showErrorViewPage(int which);
    }

    interface Presenter {
        /**
         * The flags, filters and sorts are boxed types so that null can mean "query all" or "no
         * sort". page is a primitive and starts at 0.
         */
        void getProductList(Boolean ifDj, Boolean ifYoHo, String productTypeId, String districtId, int page, String keyword, Integer priceSort, Integer saleNumSort, Integer visitNumSort);

        void getProductTypeList();
    }
}
