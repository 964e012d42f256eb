/*
 * Declares the address-book contract between a screen, its presenter and the network layer. Model
 * calls return RxJava Observables of BaseGenericResult, while Presenter methods return void and
 * report back through the View: a list, a single address, or a request to close. Add, update and
 * delete carry the login token, but lookup by id does not.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface AddressManagerContract {
    interface Model {
        /**
         * All six address fields are plain Strings, so a swapped argument still compiles. Keep the
         * order in step with Presenter.addAddress. if_default is an int flag, not a boolean.
         */
        Observable<BaseGenericResult<Object>> addAddress(String area, String token, String user_name, String user_phone, String xx_address_detail, String xx_address, int if_default);
        Observable<BaseGenericResult<List<AddressBean>>> getAddressList(String token);
        /**
         * Same layout as addAddress, with addressId inserted before if_default.
         */
        Observable<BaseGenericResult<Object>> updateAddress(String area, String token, String user_name, String user_phone, String xx_address_detail, String xx_address, String addressId, int if_default);
        Observable<BaseGenericResult<Object>> deleteAddress(String token, String addressId);
        Observable<BaseGenericResult<AddressBean>> getAddressById(String addressId);
    }

    interface View extends IBaseView {
        void showList(List<AddressBean> data);
        void showAddress(AddressBean address);
        void closeActivity();
    }

    interface Presenter {
        void addAddress(String area_id, String token, String name, String number, String area, String address, int address_default);
        /**
         * The misspelled name getAddrssList must match in every implementation.
         */
        void getAddrssList(String token);
        void updateAddress(String area_id, String token, String name, String number, String area, String address, String id, int address_default);
        void deleteAddress(String token,String id);
        void getAddressById(String addressId);
    }
}
