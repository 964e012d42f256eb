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
         * @param recommendflag Boolean?    是否为推荐, 内容为空则查询所有
         * @param hotflag       Boolean?    是否为热卖, 内容为空则查询所有
         * @param productname   string?     商品名称, 内容为空则查询所有
         * @param producttypeid string?     商品类型, 内容为空则查询所有
         * @param pageNum       int         当前页码(起始为0)
         * @param sortorder     string?     排序, 默认none, none  默认, 不要排序, _desc  降序, _asc  升序
         * @param highpr        int?        最高价格 需要 >= -1
         * @param lowpr         int?        最低价格 需要 >= -1
         * @param userid        int         登录者id
         * @return
         */
        Observable<BaseGenericResult<List<ProductListDetailBean>>> getProductList(Boolean recommendflag, Boolean hotflag, String productname, String producttypeid, int pageNum, String sortorder, Integer highpr, Integer lowpr, Integer userid);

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
         * The flags, filters and bounds are boxed types so that null can mean "query all". pageNum
         * is a primitive and starts at 0. highpr and lowpr must be at least -1, and sortorder
         * defaults to none.
         */
        void getProductList(Boolean recommendflag, Boolean hotflag, String productname, String producttypeid, int pageNum, String sortorder, Integer highpr, Integer lowpr, Integer userid);

        void getProductTypeList();
    }
}
