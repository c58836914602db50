package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.BindRequest;

/**
 * Binds phone and real name (user/bindrealname); the view gets the server message or an error.
 */
public interface BindContract {


    interface Presenter {
        void detachView(View2 view);

        void verifyRealName(BindRequest req);
    }


    interface View2 {
        void onVerifyRealNameSuccess(String msg);

        void onVerifyRealNameFailure(String strError);

    }
}
