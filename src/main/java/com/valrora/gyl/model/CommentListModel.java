/*
 * Loads reviews in three ways: the user's reviews of a given pj_type, a product's reviews, and one
 * review's detail. List calls ask for ten per page. Only the first call sends a token and the
 * user_type taken from UserManager.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.CommentBean;
import com.valrora.gyl.bean.CommentDetailBean;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.contract.CommentListContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class CommentListModel implements CommentListContract.Model {

    @Override
    public Observable<BaseGenericResult<List<CommentBean>>> getCommentListByType(int pj_type, String token, int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", page);
        jsonObject.put("pj_type", pj_type);
        jsonObject.put("token", token);
        // user_type comes from the stored user info, not a parameter, so it reflects whatever
        // UserManager holds when the call is made.
        jsonObject.put("user_type", UserManager.getUserInfo().getUser_type());
        return RetrofitManager.getInstance().getService().getCommentListByType(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<List<ProductCommentBean>>> getProductCommentList(String id, int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", page);
        // The product is sent under product_id, with no token.
        jsonObject.put("product_id", id);
        return RetrofitManager.getInstance().getService().getProductCommentList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<CommentDetailBean>> getCommentDetail(String pj_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pj_id", pj_id);
        return RetrofitManager.getInstance().getService().getCommentDetail(jsonObject.toString());
    }


}
