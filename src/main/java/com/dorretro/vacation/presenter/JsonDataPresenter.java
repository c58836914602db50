package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract15;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.UserRequest;

import org.json.JSONObject;

/**
 * Presenter that verifies a phone number and reports the outcome to the view.
 */
public class JsonDataPresenter implements NetContract15.Presenter {

    private NetContract15.View2 view = null;

    public JsonDataPresenter(NetContract15.View2 view){
        this.view = view;
    }

    public void setView(NetContract15.View2 view) {
        this.view = view;
    }

    @Override
    public void verifyPhone(UserRequest request) {
        BwCateringApi.verifyPhone(request).b(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String token) {
                if(view != null){
                    // The view receives the token from the subscriber, not the JSON body; the body
                    // is not used.
                    view.onSuccess(token);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onFailure(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so results that arrive afterwards are not
     * delivered.
     */
    @Override
    public void attachView(NetContract15.View2 view) {
        this.view = null;
    }
}
