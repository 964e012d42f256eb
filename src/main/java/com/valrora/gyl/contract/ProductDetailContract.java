package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.ConfirmOrderBean;
import com.valrora.gyl.bean.PosterBean;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

/**
 * Groups the Model, View and Presenter for one product detail screen.
 */
public interface ProductDetailContract {

    interface Model {
        /**
         * 查询商城商品详情
         * @param id
         * @return
         */
        Observable<BaseGenericResult<ProductDetailBean>> getProductDetail(String id);

        /**
         * 商城商品立即兑换
         *
         * @param num             兑换数量
         * @param productId       商品ID
         * @param productSkuId    规格ID
         * @param token           用户token
         * @return
         */
        Observable<BaseGenericResult<ConfirmOrderBean>> confirmOrder(int num, String productId, String productSkuId, String token);
        /**
         * 生成海报内容
         * @param id 商品id
         * @return
         */
        Observable<BaseGenericResult<PosterBean>> createPoster(String id);

    }

    interface View extends IBaseView {

        void showView(ProductDetailBean bean);

        /**
         * Receives the ConfirmOrderBean returned by Model.confirmOrder.
         */
        void startNextActivity(ConfirmOrderBean response);

        void showPoster(PosterBean bean);
    }

    interface Presenter {
        void getProductDetail(String id);

        /**
         * The arguments line up in order with Model.confirmOrder(num, productId, productSkuId,
         * token).
         */
        void confirmOrder(int count, String productId, String specId, String token);

        /**
         * The result arrives through View.showPoster.
         */
        void createPoster(String id);
    }
}
