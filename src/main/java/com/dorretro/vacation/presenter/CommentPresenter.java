/*
 * Requests confirm-order data for an id and routes the outcome to the field-held view. On success
 * it passes the whole ExchangeDetailResponse, and on failure the message string. The view can be
 * swapped with attachView or cleared with detachView at any time before the reply, and the
 * callbacks use whatever the field holds when they run.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ExchangeDetailContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.ExchangeDetailResponse;

/**
 * Presenter that loads the order to confirm for a good and hands the whole response to the attached
 * view.
 */
public class CommentPresenter implements ExchangeDetailContract.Presenter {
    private ExchangeDetailContract.View2 view = null;

    public CommentPresenter(ExchangeDetailContract.View2 view) {
        this.view = view;
    }

    public void attachView(ExchangeDetailContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadConfirmOrder(AddressIdRequest request) {
        BwCateringApi.getConfirmOrder(request).subscribe(new ProgressSubscriber<ExchangeDetailResponse>() {
            @Override
            protected void onSuccess(ExchangeDetailResponse basicRes, String msg) {
                if (view!=null) {
                    view.onConfirmOrderSuccess(basicRes);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onConfirmOrderFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(ExchangeDetailContract.View2 detachedView) {
        // Drops the view regardless of which one is passed, so later replies are discarded.
        this.view = null;
    }
}
