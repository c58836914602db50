/*
 * Cancels a registration through BwCateringApi and tells the field-held view whether it worked,
 * passing only the server message either way. The view is set by the constructor or attachView and
 * cleared by detachView. The callbacks check for null when the reply comes in, so a detached
 * screen gets nothing.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.RegistrationContract2;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.RegistrationRequest;

import org.json.JSONObject;

public class CouponPresenter implements RegistrationContract2.Presenter {
    private RegistrationContract2.View2 view = null;

    public CouponPresenter(RegistrationContract2.View2 view) {
        this.view = view;
    }

    public void attachView(RegistrationContract2.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void cancelRegistration(RegistrationRequest request) {
        BwCateringApi.cancelRegistration(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onSignSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onSignFailed(msg);
                }
            }
        });
    }

    @Override
    public void detachView(RegistrationContract2.View2 detachedView) {
        // Clears the field no matter which view is passed.
        this.view = null;
    }
}
