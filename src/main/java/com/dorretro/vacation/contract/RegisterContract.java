package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.RegisterRequest;

/**
 * Submits a registration request; the view gets the server message or an error.
 */
public interface RegisterContract {


    interface Presenter {
        void register(RegisterRequest rep);

        void detachView(View2 view);
    }


    interface View2 {


        void onSuccess(String msg);
        void onFailure(String strError);

    }

}
