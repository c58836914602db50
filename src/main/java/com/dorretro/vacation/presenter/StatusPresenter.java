package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.UserInfoContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;

import org.json.JSONObject;

public class StatusPresenter implements UserInfoContract.Presenter {

    private UserInfoContract.View view = null;

    public StatusPresenter(UserInfoContract.View view) {
        this.view = view;
    }

    public void setView(UserInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo(AddressRequest request) {
        BwCateringApi.getUserInfo(request)
                .subscribe(new ProgressSubscriber<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject json, String msg) {
                        if(view != null) {
                            view.showUserInfo(msg);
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
    public void detachView(UserInfoContract.View view) {
        this.view = null;
    }
}
