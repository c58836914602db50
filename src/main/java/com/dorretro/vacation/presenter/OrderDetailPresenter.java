/*
 * Submits a real-name verification and tells the view the result as a message string on either
 * path. The view is one field, set by the constructor or attachView and emptied by detachView. It
 * is read only when the reply arrives, so a screen detached before then hears nothing.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.BindContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.BindRequest;

import org.json.JSONObject;

public class OrderDetailPresenter implements BindContract.Presenter {
    private BindContract.View2 view = null;

    public OrderDetailPresenter(BindContract.View2 view) {
        this.view = view;
    }

    public void attachView(BindContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void verifyRealName(BindRequest request) {
        BwCateringApi.verifyRealName(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onVerifyRealNameSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onVerifyRealNameFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(BindContract.View2 detachedView) {
        // The argument is not used; any call clears the view.
        this.view = null;
    }
}
