/*
 * Declares the contract for loading the product type list once, with no parameters, and passing
 * the result to View.showData.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface ClassifyFragmentContract {
    interface Model {
        Observable<BaseGenericResult<List<ProductTypeBean>>> getProductTypeList();
    }

    interface View extends IBaseView {
        void showData(List<ProductTypeBean> result);
    }

    interface Presenter {
        void getProductTypeList();
    }
}
