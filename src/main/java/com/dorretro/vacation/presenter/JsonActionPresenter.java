/*
 * Sends an AddressRequest2 through BwCateringApi.saveAddress. On success the JSONObject result is
 * not used: only the string passed as the second onSuccess argument reaches the view. A failure
 * passes its message to onFailure. The callbacks read the view field when the answer arrives, so
 * calling detachView before then drops the outcome.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.FollowCheckContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest2;

import org.json.JSONObject;

/**
 * Presenter that saves an address and reports success by passing the server message to the view.
 */
public class JsonActionPresenter implements FollowCheckContract.Presenter {

    private FollowCheckContract.View2 view = null;

    public JsonActionPresenter(FollowCheckContract.View2 view){
        this.view = view;
    }

    public void setView(FollowCheckContract.View2 view) {
        this.view = view;
    }

    @Override
    public void saveAddress(AddressRequest2 request) {
        BwCateringApi.saveAddress(request).subscribe((new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String msg) {
                // JsonActionPresenter.this.view and the bare view used in onFailure name the same
                // outer field.
                if(JsonActionPresenter.this.view != null)
                    JsonActionPresenter.this.view.onSuccess(msg);
            }

            @Override
            protected void onFailure(String msg) {
                if(JsonActionPresenter.this.view != null)
                    view.onFailure(msg);
            }
        }));
    }

    @Override
    public void detachView(FollowCheckContract.View2 view) {
        // The argument is ignored; any call clears the attached view.
        this.view = null;
    }
}
