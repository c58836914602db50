package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract26;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.RegistrationFormRequest;

import org.json.JSONObject;

/**
 * Presenter that submits a registration form and reports success by passing the token to the view.
 */
public class JsonOpPresenter implements NetContract26.Presenter {

    private NetContract26.View2 view = null;

    public JsonOpPresenter(NetContract26.View2 view){
        this.view = view;
    }

    public void setView(NetContract26.View2 view) {
        this.view = view;
    }

    @Override
    public void submitRegistration(RegistrationFormRequest request) {
        BwCateringApi.submitRegistration(request).b((new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String token) {
                // The JSON body is not used; only the token reaches the view.
                if(view != null)
                    view.onSuccess(token);
            }

            @Override
            protected void onFailure(String msg) {
                if(view != null)
                    view.onFailure(msg);
            }
        }));
    }

    /**
     * Clears the view whatever argument is passed, so submit results that arrive later are
     * dropped.
     */
    @Override
    public void attachView(NetContract26.View2 view) {
        this.view = null;
    }
}
