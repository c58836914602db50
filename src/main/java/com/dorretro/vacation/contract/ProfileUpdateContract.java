package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ProfileUpdateRequest;

/**
 * Submits a profile update; the view gets the server message or an error.
 */
public interface ProfileUpdateContract {

    interface Presenter {
        void updateProfile(ProfileUpdateRequest rep);

        void detachView(View2 view);
    }


    interface View2 {
        void onSuccess(String msg);
        void onFailure(String strError);
    }
}
