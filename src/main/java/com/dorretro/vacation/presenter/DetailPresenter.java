/*
 * Loads daily points data for a View2 screen. loadDailyIntegral subscribes to
 * BwCateringApi.getDailyIntegral and passes either the result or the error text to whichever view
 * is attached when the reply arrives. detachView ignores its argument and drops the view, so a
 * reply that arrives after detaching is discarded; the request itself keeps running. setView can
 * attach a view to receive later replies.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.IntegralContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;

/**
 * Callbacks run through ProgressSubscriber's onSuccess and onFailure, which receive the parsed
 * body or the error text.
 */
public class DetailPresenter implements IntegralContract.Presenter {

    /**
     * Null while detached; each callback reads it again, so attachment is checked when the reply
     * arrives, not when the request is made.
     */
    private IntegralContract.View2 view = null;

    public DetailPresenter(IntegralContract.View2 view) {
        this.view = view;
    }

    public void setView(IntegralContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadDailyIntegral(AddressRequest request) {
        BwCateringApi.getDailyIntegral(request)
                .subscribe(new ProgressSubscriber<IntegralResponse>() {
                    @Override
                    protected void onSuccess(IntegralResponse integral, String msg) {
                        if(view != null) {
                            view.onPointsLoaded(integral);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if(view != null) {
                            view.showPointsError(errorMsg);
                        }
                    }
                });
    }
    @Override
    public void detachView(IntegralContract.View2 view) {
        this.view = null;
    }
}
