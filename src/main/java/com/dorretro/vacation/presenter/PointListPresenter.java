/*
 * Loads a page of points through BwCateringApi.getPointList with an AttentionListRequest and hands
 * the view a List<IPoint> plus the page value from ResponePonitList. The view field is read when a
 * callback runs, so a detachView or setView call before the answer arrives changes who receives it
 * or stops it from being delivered.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IPoint;
import com.dorretro.vacation.contract.PointContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.ResponePonitList;

import java.util.ArrayList;
import java.util.List;

public class PointListPresenter implements PointContract.Presenter {

    private PointContract.View2 view = null;

    public PointListPresenter(PointContract.View2 view){
        this.view = view;
    }

    public void setView(PointContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadPointList(AttentionListRequest request) {
        // subscribe(...) subscribes the subscriber to the request; the callbacks below run when the
        // response or an error arrives.
        BwCateringApi.getPointList(request).subscribe(new ProgressSubscriber<ResponePonitList>() {
            @Override
            protected void onSuccess(ResponePonitList result, String token) {
                if(view != null){
                    // A new List<IPoint> is filled from result.getList(), so the view gets its own
                    // list, typed as the interface, rather than the response's list.
                    List<IPoint> list = new ArrayList<>();
                    list.addAll(result.getList());
                    view.onPointsLoaded(list,result.getPage());
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onError(msg);
                }
            }
        });
    }
    @Override
    public void detachView(PointContract.View2 view) {
        // Clears the field whatever view is passed.
        this.view = null;
    }
}
