/*
 * Presenter loads the address list for an AddressRequest; the view gets the ResponeAddressList in
 * onAddressListLoaded, and text messages through showToast.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponeAddressList;

public interface AddressListContract {

    interface Presenter {
        void loadAddressList(AddressRequest req);

        void detachView(View2 view);
    }

    interface View2 {

        void onAddressListLoaded(ResponeAddressList addressResponse);
        void showToast(String msg);

    }
}
