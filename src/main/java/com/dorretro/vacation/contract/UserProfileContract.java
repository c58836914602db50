/*
 * Presenter loads the user's profile with an AddressRequest; the view gets a UserProfile in
 * onUserInfoLoaded or error text in onLoadError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.UserProfile;

public interface UserProfileContract {

    interface Presenter {
        void loadUserProfile(AddressRequest rep);

        void detachView(View2 view);
    }


    interface View2 {


        void onUserInfoLoaded(UserProfile userInfo);

        void onLoadError(String strError);

    }

}
