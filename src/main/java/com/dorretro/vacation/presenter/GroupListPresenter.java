/*
 * Loads a page of activity sign-ups through BwCateringApi.getApplyList and hands the view a list
 * of ActivityItem together with the page value from the response. The callbacks read the view
 * field when the answer arrives, so a setView or detachView call in the meantime changes who is
 * told or stops the view from being told at all.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.ActivityItem;
import com.dorretro.vacation.contract.ActivityItemListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivityListResponse;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter implements ActivityItemListContract.Presenter {

    private ActivityItemListContract.View2 view = null;

    public GroupListPresenter(ActivityItemListContract.View2 view){
        this.view = view;
    }

    public void setView(ActivityItemListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadActivities(ActivityDetailRequest2 request) {
        BwCateringApi.getApplyList(request).subscribe(new ProgressSubscriber<ActivityListResponse>() {
            @Override
            protected void onSuccess(ActivityListResponse result, String token) {
                if(view != null){
                    // A fresh list typed as List<ActivityItem> is built and filled from the
                    // response, so the view gets its own list rather than the one the response
                    // holds.
                    List<ActivityItem> list = new ArrayList<>();
                    list.addAll(result.getActivities());
                    view.onListLoaded(list,result.getPage());
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onLoadFailed(msg);
                }
            }
        });
    }
    @Override
    public void detachView(ActivityItemListContract.View2 view) {
        this.view = null;
    }
}
