package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.UserProfileContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.UserProfile;

/**
 * Presenter that loads the user's profile and passes the whole response to the view.
 */
public class DetailPresenter2 implements UserProfileContract.Presenter {

    private UserProfileContract.View2 view = null;

    public DetailPresenter2(UserProfileContract.View2 view){
        this.view = view;
    }

    public void setView(UserProfileContract.View2 view) {
        this.view = view;
    }


    @Override
    public void loadUserProfile(AddressRequest request) {
        // Each call makes a new request; the result is not cached.
        BwCateringApi.getPersonalData(request).subscribe(new ProgressSubscriber<UserProfile>() {
            @Override
            protected void onSuccess(UserProfile result, String token) {
                if(view != null){
                    view.onUserInfoLoaded(result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onLoadError(msg);
                }
            }
        });
    }

    /**
     * Clears the view whatever argument is passed, so profile results that arrive later are dropped.
     */
    @Override
    public void detachView(UserProfileContract.View2 view) {
        this.view = null;
    }
}
