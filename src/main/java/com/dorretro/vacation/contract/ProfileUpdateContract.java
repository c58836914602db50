package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ProfileUpdateRequest;

/**
 * Submits a profile update; the view is told through onFailure or onError only.
 */
public interface ProfileUpdateContract {

    interface Presenter {
        void loadData(ProfileUpdateRequest rep);

        void attachView(View2 view);
    }


    interface View2 {
        void onFailure(String strError);
        void onError(String strError);
    }
}
