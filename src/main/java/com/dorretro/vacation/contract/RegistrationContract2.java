package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.RegistrationRequest;

/**
 * Cancels a registration; the view is told through onSignSuccess or onSignFailed.
 */
public interface RegistrationContract2 {
    interface Presenter {
        void cancelRegistration(RegistrationRequest rep);

        void detachView(View2 view);
    }


    interface View2 {


        void onSignSuccess(String msg);

        void onSignFailed(String strError);


    }
}
