/*
 * Runs start-up requests for the main screen: a bulletin shown at most once per ID, and system
 * settings copied into static fields of Constants. Both go through MainModel on the IO scheduler
 * with results on the main thread. Neither shows a loading view, and both ignore failures. The ID
 * of the last bulletin shown is kept in SPUtils storage, so the once-only rule holds across app
 * restarts.
 */
package com.valrora.gyl.presenter;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.BullentinBean;
import com.valrora.gyl.bean.SystemConfigBean;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.contract.MainContract;
import com.valrora.gyl.model.MainModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.View> implements
    MainContract.Presenter {

  private final MainModel mModel = new MainModel();

  @Override
  public void getBulletin() {
    mModel.getBulletin()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<BullentinBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<BullentinBean> response) {
            BullentinBean data = response.getData();

            Log.d("GTAG", "" + (data == null ? null : data.getID()));
            // Only show a bulletin newer than the last one shown
            if (data != null && data.getID() > 0) {
              int id = data.getID();
              // With no stored value, SPUtils returns -1, so any positive ID is shown. Example:
              // with 3 stored, ID 5 is shown and 5 is stored; the same ID 5 next time is skipped
              // because 5 < 5 is false.
              int spId = SPUtils.getInstance("jhys").getInt("bullent_id");
              if (spId < id) {
                mView.showBullentin(data);
                // Written only after showBullentin, so an ID is recorded only once the view has
                // been asked to show it.
                SPUtils.getInstance("jhys").put("bullent_id", id);
              }
            }
          }

          @Override
          public void onFailure(int code, String message, Object data) {

          }

          @Override
          public void onFinish() {

          }
        });
  }

  @Override
  public void getSystemConfig() {
    mModel.getSystemConfig()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<SystemConfigBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<SystemConfigBean> response) {
            if (response != null && response.getData() != null) {
              SystemConfigBean data = response.getData();
              // These static fields are process-wide. Until this request succeeds they keep their
              // earlier values, and a null field from the server is copied as null.
              Constants.APP_CODE = data.getApp_code_img();
              Constants.CUSTOME_PHONE = data.getKf_telphone();
            }
          }

          @Override
          public void onFailure(int code, String message, Object data) {

          }

          @Override
          public void onFinish() {

          }
        });
  }
}
