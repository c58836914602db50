package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;

/**
 * Asks the server to send a verification code to a phone; the view gets the server message.
 */
public interface ActivityEnrollContract {

    interface Presenter {
        void sendVerifyCode(AddressRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onSuccess(String msg);

        void onCodeRequestFailed(String strError);

        void onCodeSendFailed(String strError);
    }
}
