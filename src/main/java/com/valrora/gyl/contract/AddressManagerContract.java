package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Address contract. Model returns server calls as Observables, Presenter drives them, and View
 * receives the results.
 */
public interface AddressManagerContract {
    interface Model {
        /**
         * addAddress takes no userId, unlike getAddressList and deleteAddress.
         */
        Observable<BaseGenericResult<Object>> addAddress(String consignee, String consigneePhone, String province, String city, String county, String address, int isDefault);
        Observable<BaseGenericResult<List<AddressBean>>> getAddressList(String userId);
        Observable<BaseGenericResult<Object>> updateAddress(String addressId, String consignee, String consigneePhone, String province, String city, String county, String address, int isDefault);
        Observable<BaseGenericResult<Object>> deleteAddress(String userId, String addressId);
        Observable<BaseGenericResult<AddressBean>> getAddressById(String addressId);
    }

    interface View extends IBaseView {
        void showList(List<AddressBean> data);
        void showAddress(AddressBean address);
        void closeActivity();
    }

    interface Presenter {
        void addAddress(String consignee, String consigneePhone, String province, String city, String county, String address, int isDefault);
        void getAddrssList(String userId);
        void updateAddress(String addressId, String consignee, String consigneePhone, String province, String city, String county, String address, int isDefault);
        /**
         * Argument order is addressId then userId, the reverse of Model.deleteAddress, so swap
         * them when forwarding.
         */
        void deleteAddress(String addressId,String userId);
        void getAddressById(String addressId);
    }
}
