/*
 * Fetches one activity's details for an ActivityDetailContract View2. The response goes to
 * showActivityInfo, and an error message is shown through showToast. The view field is read when
 * the reply arrives, so detachView, which sets it to null whatever view is passed, causes late
 * replies to be dropped; setView attaches a replacement.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityDetailContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivityDetailResponse;

public class ItemListPresenter implements ActivityDetailContract.Presenter {

    private ActivityDetailContract.View2 view = null;

    public ItemListPresenter(ActivityDetailContract.View2 view) {
        this.view = view;
    }

    public void setView(ActivityDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadActivityDetail(ActivityDetailRequest2 request) {
        // The subscription is not stored, so it cannot be cancelled here; detaching only stops
        // delivery of the result.
        BwCateringApi.getActivityDetail(request)
                .subscribe(new ProgressSubscriber<ActivityDetailResponse>() {
                    @Override
                    protected void onSuccess(ActivityDetailResponse response, String msg) {
                        if(view != null) {
                            view.showActivityInfo(response);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if(view != null) {
                            view.showToast(errorMsg);
                        }
                    }
                });
    }
    @Override
    public void detachView(ActivityDetailContract.View2 view) {
        this.view = null;
    }
}
