/*
 * Creates an order from a ChangeRequest and reports the outcome to the view held in one field, as
 * a message string on both paths. attachView swaps the view and detachView clears it. Each
 * callback reads the field at reply time, so only the view attached then is told.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ChangeContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ChangeRequest;

import org.json.JSONObject;

public class FavoritePresenter implements ChangeContract.Presenter {
    private ChangeContract.View2 view = null;

    public FavoritePresenter(ChangeContract.View2 view) {
        this.view = view;
    }

    public void attachView(ChangeContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void createOrder(ChangeRequest request) {
        BwCateringApi.createOrder(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onCreateOrderSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onCreateOrderFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(ChangeContract.View2 detachedView) {
        // Unconditional: the argument is not checked against the current view.
        this.view = null;
    }
}
