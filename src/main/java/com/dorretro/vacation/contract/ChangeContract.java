package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ChangeRequest;

/**
 * Creates a mall order (mall/createorder); the view is told through onCreateOrderSuccess or onCreateOrderFailure.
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
