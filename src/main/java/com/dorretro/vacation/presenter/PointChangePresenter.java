/*
 * Loads one page of points changes for a PointChangeContract View2. The reply's list is copied
 * into a new List<IPointChange> and passed with the reply's page to onPointChangesLoaded, while
 * failures go to showError. detachView clears the view, whatever argument it gets, so later
 * replies are dropped; setView can attach another view.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IPointChange;
import com.dorretro.vacation.contract.PointChangeContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.ResponePointChange;

import java.util.ArrayList;
import java.util.List;

public class PointChangePresenter implements PointChangeContract.Presenter {

    private PointChangeContract.View2 view = null;

    public PointChangePresenter(PointChangeContract.View2 view) {
        this.view = view;
    }

    public void setView(PointChangeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadPointChanges(AttentionListRequest request) {
        BwCateringApi.getPointChanges(request)
                .subscribe(new ProgressSubscriber<ResponePointChange>() {
                    @Override
                    protected void onSuccess(ResponePointChange response, String msg) {
                        if(view != null) {
                            // If getList() declares a subtype of IPointChange, this copy lets it
                            // be passed as List<IPointChange>, which Java generics do not allow
                            // directly; the server's order is kept.
                            List<IPointChange> items = new ArrayList<>();
                            items.addAll(response.getList());
                            view.onPointChangesLoaded(items, response.getPage());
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
    public void detachView(PointChangeContract.View2 view) {
        this.view = null;
    }
}
