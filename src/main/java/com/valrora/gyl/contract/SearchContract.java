package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.KeywordBean;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {

    interface Model {

        /**
         * 搜索
         *
         * @param name 搜索关键词
         * @return
         */
        Observable<BaseGenericResult<List<ProductListDetailBean>>> search(String name);

        /**
         * 查询搜索历史记录
         *
         * @return
         */
        Observable<BaseGenericResult<List<KeywordBean>>> getHotList();

    }

    interface View extends IBaseView {


        void showList(List<ProductListDetailBean> response);

        void showHotList(List<KeywordBean> data);


    }

    interface Presenter {


        /**
         * The key is sent as the name argument of Model.search.
         */
        void search(String key);


        /**
         * Model documents this as search history. The KeywordBean list goes to View.showHotList.
         */
        void getHotList();

    }
}
