package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.CloseActivityContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityRequest;

import org.json.JSONObject;

public class JsonPresenter implements CloseActivityContract.Presenter {

    private CloseActivityContract.View view = null;

    public JsonPresenter(CloseActivityContract.View view) {
        this.view = view;
    }

    public void setView(CloseActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void closeActivity(ActivityRequest request) {
        BwCateringApi.closeActivity(request)
                .subscribe(new ProgressSubscriber<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject json, String msg) {
                        if(view != null) {
                            view.showJson(msg);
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
    public void detachView(CloseActivityContract.View view) {
        this.view = null;
    }
}
