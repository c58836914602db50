package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.RegistrationContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.RegistrationRequest;

import org.json.JSONObject;

/**
 * Presenter that submits a registration form and reports success by passing the server message to the view.
 */
public class JsonOpPresenter implements RegistrationContract.Presenter {

    private RegistrationContract.View2 view = null;

    public JsonOpPresenter(RegistrationContract.View2 view){
        this.view = view;
    }

    public void setView(RegistrationContract.View2 view) {
        this.view = view;
    }

    @Override
    public void submitRegistration(RegistrationRequest request) {
        BwCateringApi.submitRegistration(request).subscribe((new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String msg) {
                // The JSON body is not used; only the server message reaches the view.
                if(view != null)
                    view.onSignSuccess(msg);
            }

            @Override
            protected void onFailure(String msg) {
                if(view != null)
                    view.onSignFailed(msg);
            }
        }));
    }

    /**
     * Clears the view whatever argument is passed, so submit results that arrive later are
     * dropped.
     */
    @Override
    public void detachView(RegistrationContract.View2 view) {
        this.view = null;
    }
}
