/*
 * Runs getIntegralRules through a ProgressSubscriber and sends failures to showError. The view
 * comes from one field that the constructor and attachView set and detachView clears. Both
 * callbacks read it at reply time, so a late reply after detach is discarded, and one after a swap
 * goes to the new view.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.RewardListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.RewardListResponse;

/**
 * Presenter that loads the points rules for a request and passes the whole response to the attached view.
 */
public class MessagePresenter implements RewardListContract.Presenter {
    private RewardListContract.View2 view = null;

    public MessagePresenter(RewardListContract.View2 view) {
        this.view = view;
    }

    public void attachView(RewardListContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadIntegralRules(AddressRequest request) {
        // Each call subscribes on its own, and overlapping calls each report back separately.
        BwCateringApi.getIntegralRules(request).subscribe(new ProgressSubscriber<RewardListResponse>() {
            @Override
            protected void onSuccess(RewardListResponse addressList, String msg) {
                // Only the response object is passed; the success msg is dropped.
                if (view!=null) {
                    view.onPointsLoaded(addressList);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.showError(msg);
                }
            }
        });
    }

    @Override
    public void detachView(RewardListContract.View2 detachedView) {
        // Ignores detachedView; the field is cleared every time.
        this.view = null;
    }
}
