package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;

/**
 * Submits an activity enrollment; the view is told through onFailure or onError only.
 */
public interface ActivityEnrollContract {

    interface Presenter {
        void loadData(AddressRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String strError);

        void onError(String strError);
    }
}
