package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;

/**
 * Sends a token-only request (user/loginout); the view gets the server message or an error.
 */
public interface MessageListContract {

    interface Presenter {
        void logout(AddressRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onLogoutSuccess(String msg);
        void showError(String strError);
    }
}
