package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest2;

/**
 * Checks follow state for an address request; the view is told through onFailure or onError only.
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
