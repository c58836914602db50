/*
 * Sends a like for an activity and reports the outcome to an ActivityActionContract View2:
 * onLikeSuccess receives the server's message, and showError receives the failure text. Replies
 * are delivered only if a view is attached at that moment; detachView clears the view whatever
 * argument it is given, and setView attaches another.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityActionContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

import org.json.JSONObject;

public class JsonPresenter implements ActivityActionContract.Presenter {

    private ActivityActionContract.View2 view = null;

    public JsonPresenter(ActivityActionContract.View2 view) {
        this.view = view;
    }

    public void setView(ActivityActionContract.View2 view) {
        this.view = view;
    }

    @Override
    public void likeActivity(ActivityDetailRequest2 request) {
        BwCateringApi.likeActivity(request)
                .subscribe(new ProgressSubscriber<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject json, String msg) {
                        if(view != null) {
                            view.onLikeSuccess(msg);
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
    public void detachView(ActivityActionContract.View2 view) {
        this.view = null;
    }
}
