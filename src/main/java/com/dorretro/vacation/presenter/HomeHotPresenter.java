/*
 * Searches activities with the given request and gives the view the hits as a List of IHomeHot
 * together with the server total, or else the failure message. One field holds the view: the
 * constructor and attachView set it, and detachView empties it. The callbacks check it only when
 * the reply comes, so late replies after detach are dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.contract.HomeHotListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.ResponeHomeHot;

import java.util.ArrayList;
import java.util.List;

public class HomeHotPresenter implements HomeHotListContract.Presenter {
    private HomeHotListContract.View2 view = null;

    public HomeHotPresenter(HomeHotListContract.View2 view) {
        this.view = view;
    }

    public void attachView(HomeHotListContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadHomeHot(ActivitySearchRequest request) {
        BwCateringApi.searchActivities(request).subscribe(new ProgressSubscriber<ResponeHomeHot>() {
            @Override
            protected void onSuccess(ResponeHomeHot mPerson, String msg) {
                if (view != null) {
                    // Copying into a new ArrayList widens the element type to IHomeHot and hands
                    // the view a list of its own. A null getList would make addAll throw
                    // NullPointerException.
                    List<IHomeHot> homeHotList = new ArrayList<>();
                    homeHotList.addAll(mPerson.getList());
                    // The total comes straight from the response and is separate from the copied
                    // list's size.
                    view.onDataLoaded(homeHotList, mPerson.getTotal());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg);
                }
            }
        });
    }

    @Override
    public void detachView(HomeHotListContract.View2 detachedView) {
        // Clears the view whatever is passed.
        this.view = null;
    }
}
