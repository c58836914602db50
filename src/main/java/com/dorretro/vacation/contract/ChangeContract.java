package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ChangeRequest;

/**
 * Submits a change request; the view is told through onFailure or onError only.
 */
public interface ChangeContract {


    interface Presenter {
        void createOrder(ChangeRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onCreateOrderSuccess(String msg);
        void onCreateOrderFailure(String strError);

    }

}
