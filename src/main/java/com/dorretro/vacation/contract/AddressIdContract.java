package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;

/**
 * Deletes a shipping address by id; the view is told through onDeleteAddressSuccess or onDeleteAddressFailure.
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
