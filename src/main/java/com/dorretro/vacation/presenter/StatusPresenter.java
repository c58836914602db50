/*
 * Sends a logout request for a MessageListContract View2 and passes the server's message to
 * onLogoutSuccess, or the error text to showError. It clears no local session or stored
 * preferences itself. After detachView, which clears the view whatever argument it is given, the
 * result is dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.MessageListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;

import org.json.JSONObject;

public class StatusPresenter implements MessageListContract.Presenter {

    private MessageListContract.View2 view = null;

    public StatusPresenter(MessageListContract.View2 view) {
        this.view = view;
    }

    public void setView(MessageListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void logout(AddressRequest request) {
        BwCateringApi.logout(request)
                .subscribe(new ProgressSubscriber<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject json, String msg) {
                        if(view != null) {
                            view.onLogoutSuccess(msg);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if(view != null) {
                            view.showError(errorMsg);
                        }
                    }
                });
    }
    @Override
    public void detachView(MessageListContract.View2 view) {
        this.view = null;
    }
}
