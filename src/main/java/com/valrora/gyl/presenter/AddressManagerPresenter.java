/*
 * Drives the address screens. Each request method shows a loading dialog and runs one model call
 * on the io scheduler. It then hands the result to the view on the Android main thread, where the
 * Android view must be touched. Every subscription is passed to addSubscription in BasePresenter
 * as soon as it starts. Reads fill the view with a list or a single address, while writes close
 * the activity on success. Any failure shows only the message as a toast, and onFinish hides the
 * dialog in all five methods.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.contract.AddressManagerContract;
import com.valrora.gyl.model.AddressManagerModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressManagerPresenter extends BasePresenter<AddressManagerContract.View> implements AddressManagerContract.Presenter {
    /**
     * Built once in the constructor and shared by every request method; it is final, so a
     * presenter always talks to the same model.
     */
    private final AddressManagerModel mModel;

    public AddressManagerPresenter() {
        mModel = new AddressManagerModel();
    }


    /**
     * Loads the address list for the token. The response's getData() goes to showList unchecked,
     * so the view gets whatever list the response carries.
     */
    @Override
    public void getAddrssList(String token) {
        mView.showLoading("");
        mModel.getAddressList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<AddressBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable is registered with BasePresenter before any result
                        // arrives, so it is tracked for the whole life of the request.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<AddressBean>> model) {
                        mView.showList(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        // The code and params arguments are ignored here; only msg reaches the
                        // user, and the same holds in the other failure callbacks of this class.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Example: area_id "5" with an empty name stops at the second check. The user sees the
     * receiver-name toast, and no loading dialog is shown and no request is made. address_default
     * is passed to the model as given.
     */
    @Override
    public void addAddress(String area_id, String token, String name, String number, String area,
                           String address, int address_default) {
        // Checks run in this order and stop at the first failure, so only one toast appears and no
        // request is sent. An empty area_id and an empty area both show the same "select address"
        // prompt. token is not checked.
        if (TextUtils.isEmpty(area_id)) {
            mView.showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            mView.showToast("请输入收货人名称");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            mView.showToast("请输入收货人电话");
            return;
        }
        if (!CommonUtils.isPhoneNumber(number)) {
            mView.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            mView.showToast("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            mView.showToast("请输入收货详细地址");
            return;
        }
        // The loading dialog appears only after every check has passed, so the early returns above
        // never leave a dialog that onFinish would have to close.
        mView.showLoading("");
        mModel.addAddress(area_id, token, name, number, area, address, address_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> model) {
                        // Success closes the screen without reading the returned data; the
                        // response body is typed as Object and unused.
                        mView.closeActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sends the same fields as addAddress plus the record id. None of the local checks run here,
     * so empty or badly formed values go to the model unchanged.
     */
    @Override
    public void updateAddress(String area_id, String token, String name, String number, String area, String address,
                              String id, int address_default) {
        mView.showLoading("");
        mModel.updateAddress(area_id, token, name, number, area, address, id, address_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> model) {
                        // A successful update closes the activity just as an add does, so the
                        // screen is not refreshed in place.
                        mView.closeActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Deletes the address with the given id for the token. Success also closes the activity, so
     * the calling screen exits after the deletion.
     */
    @Override
    public void deleteAddress(String token, String id) {
        mView.showLoading("");
        mModel.deleteAddress(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> model) {
                        // No data is read from a successful delete; closing the screen is the only
                        // visible result.
                        mView.closeActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches a single address by id alone, with no token passed to the model. The result fills
     * the edit form through showAddress.
     */
    @Override
    public void getAddressById(String id) {
        mView.showLoading("");
        mModel.getAddressById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<AddressBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<AddressBean> model) {
                        // getData() is passed unchecked, so showAddress receives whatever the
                        // response holds.
                        mView.showAddress(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
