package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityDetailContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityRequest;
import com.dorretro.vacation.dao.net.respone.ActivityDetailResponse;

public class ItemListPresenter implements ActivityDetailContract.Presenter {

    private ActivityDetailContract.View view = null;

    public ItemListPresenter(ActivityDetailContract.View view) {
        this.view = view;
    }

    public void setView(ActivityDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void loadNearbyActivity(ActivityRequest request) {
        BwCateringApi.getNearbyActivity(request)
                .subscribe(new ProgressSubscriber<ActivityDetailResponse>() {
                    @Override
                    protected void onSuccess(ActivityDetailResponse response, String msg) {
                        if(view != null) {
                            view.showActivityDetail(response);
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
    public void detachView(ActivityDetailContract.View view) {
        this.view = null;
    }
}
