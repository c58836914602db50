package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.RegistrationRequest;

/**
 * Submits a registration request; the view is told through onFailure or onError only.
 */
public interface RegistrationContract {


    interface Presenter {
        void loadData(RegistrationRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String strError);
        void onError(String strError);


    }
}
