package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivityListResponse;

/**
 * Presenter for an activity's sign-up list that passes the whole ActivityListResponse to the view.
 */
public class GroupPresenter implements ActivityListContract.Presenter {

    private ActivityListContract.View2 view = null;

    public GroupPresenter(ActivityListContract.View2 view){
        this.view = view;
    }

    public void setView(ActivityListContract.View2 view) {
        this.view = view;
    }
    @Override
    public void loadApplyList(ActivityDetailRequest2 request) {
        // This is the same endpoint GroupListPresenter uses; this class forwards the raw response
        // instead of a list.
        BwCateringApi.getApplyList(request).subscribe(new ProgressSubscriber<ActivityListResponse>() {
            @Override
            protected void onSuccess(ActivityListResponse result, String token) {
                if(view != null){
                    view.onSuccess(result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onFailure(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so sign-up list results that arrive later are
     * dropped.
     */
    @Override
    public void detachView(ActivityListContract.View2 view) {
        this.view = null;
    }
}
