package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;

/**
 * Sends an id-based address request; the view is told through onFailure or onError only.
 */
public interface AddressIdContract {


    interface Presenter {
        void deleteAddress(AddressIdRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onDeleteAddressSuccess(String msg);
        void onDeleteAddressFailure(String strError);

    }

}
