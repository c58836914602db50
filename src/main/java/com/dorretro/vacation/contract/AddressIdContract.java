package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;

/**
 * Sends an id-based address request; the view is told through onFailure or onError only.
 */
public interface AddressIdContract {


    interface Presenter {
        void loadData(AddressIdRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String strError);
        void onError(String strError);

    }

}
