package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponeAddressList;

/**
 * Loads the address list for a request; the view receives the address list response or an error.
 */
public interface AddressListContract {

    interface Presenter {
        void loadData(AddressRequest req);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(ResponeAddressList addressResponse);
        void onFailure(String a);

    }
}
