/*
 * Submits a ProfileUpdateRequest through BwCateringApi.updateProfile and reports the outcome to
 * the attached View2 only as a string. setView can replace the view field and detachView can clear
 * it at any time; the callbacks read it when the answer arrives, so a cleared view means the
 * outcome is dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ProfileUpdateContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ProfileUpdateRequest;

public class GenericActionPresenter implements ProfileUpdateContract.Presenter {

    private ProfileUpdateContract.View2 view = null;

    public GenericActionPresenter(ProfileUpdateContract.View2 view){
        this.view = view;
    }

    public void setView(ProfileUpdateContract.View2 view) {
        this.view = view;
    }

    @Override
    public void updateProfile(ProfileUpdateRequest request) {
        BwCateringApi.updateProfile(request).subscribe((new ProgressSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result, String msg) {
                // Only the server message is forwarded to the view; the result object is not used.
                if(GenericActionPresenter.this.view != null)
                    view.onSuccess(msg);
            }
            @Override
            protected void onFailure(String msg) {
                if(GenericActionPresenter.this.view != null)
                    view.onFailure(msg);
            }
        }));
    }

    @Override
    public void detachView(ProfileUpdateContract.View2 view) {
        // Clears the view whatever argument is passed, so later callbacks skip the view.
        this.view = null;
    }
}
