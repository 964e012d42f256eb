/*
 * Adapts an RxJava Observer to three callbacks: each emitted item goes to onSuccess, and a
 * terminal error is sorted into a code and message for onFailure. Since RxJava ends a stream with
 * either onError or onComplete, and both call onFinish, subclasses get one finishing call per
 * stream. Subclasses still have to supply onSubscribe.
 */
package com.valrora.gyl.net;

import com.blankj.utilcode.util.ToastUtils;
import com.valrora.gyl.utils.LogUtils;

import io.reactivex.Observer;

import java.net.SocketException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ApiCallback<M> implements Observer<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String msg, Object obj);

    public abstract void onFinish();

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.getMessage();
            LogUtils.d("code=" + code);
            if (code == 504) {
                msg = "网络异常，请检查网络";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
            ToastUtils.showLong(msg);
            onFailure(code, msg,"");
        } else if (e instanceof UnknownHostException || e instanceof SocketException) {
            onFailure(504, "网络异常，请检查网络","");
            ToastUtils.showLong("网络异常，请检查网络");
        } else if(e instanceof ApiNoDataError) {
            ApiNoDataError noDataError = (ApiNoDataError)e;
            onFailure(noDataError.getCode(), noDataError.getMessage(), noDataError.getData());
        } else {
            ToastUtils.showLong("接口异常");
            onFailure(2000, "接口异常", "");
        }
        // Runs after every branch above, matching the onComplete path.
        onFinish();
    }

    @Override
    public void onNext(M model) {
        LogUtils.d("返回成功");
        onSuccess(model);
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
