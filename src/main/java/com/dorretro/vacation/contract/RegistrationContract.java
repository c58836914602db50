package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.RegistrationRequest;

/**
 * Submits a registration request; the view is told through onSignSuccess or onSignFailed.
 */
public interface RegistrationContract {


    interface Presenter {
        void submitRegistration(RegistrationRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onSignSuccess(String msg);
        void onSignFailed(String strError);


    }
}
