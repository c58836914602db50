package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityEnrollContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;

import org.json.JSONObject;

/**
 * Presenter that has a verification code sent to a phone and reports the outcome to the view.
 */
public class JsonDataPresenter implements ActivityEnrollContract.Presenter {

    private ActivityEnrollContract.View2 view = null;

    public JsonDataPresenter(ActivityEnrollContract.View2 view){
        this.view = view;
    }

    public void setView(ActivityEnrollContract.View2 view) {
        this.view = view;
    }

    @Override
    public void sendVerifyCode(AddressRequest request) {
        BwCateringApi.sendVerifyCode(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String msg) {
                if(view != null){
                    // The view receives the server message, not the JSON body; the body
                    // is not used.
                    view.onSuccess(msg);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onCodeSendFailed(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so results that arrive afterwards are not
     * delivered.
     */
    @Override
    public void detachView(ActivityEnrollContract.View2 view) {
        this.view = null;
    }
}
