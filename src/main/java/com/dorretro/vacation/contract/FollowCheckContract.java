package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest2;

/**
 * Saves a shipping address (mall/shippingaddress_addedit); the view is told through onSuccess or onFailure.
 */
public interface FollowCheckContract {
    interface Presenter {
        void saveAddress(AddressRequest2 rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onFailure(String strError);
        void onSuccess(String msg);
    }
}
