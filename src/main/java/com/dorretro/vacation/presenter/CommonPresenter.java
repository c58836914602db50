/*
 * Sends an ActivityDetailRequest through BwCateringApi.getAdDetail and passes either the
 * ResponeContent or the failure message to the attached View2. Each callback reads the view field
 * when the answer arrives, not when loadData is called, so a setView or detachView call in between
 * decides which view, if any, receives it.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityContentContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest;
import com.dorretro.vacation.dao.net.respone.ResponeContent;

/**
 * Presenter that loads one ad's content and passes the response through unchanged.
 */
public class CommonPresenter implements ActivityContentContract.Presenter {

    private ActivityContentContract.View2 view = null;

    public CommonPresenter(ActivityContentContract.View2 view){
        this.view = view;
    }

    public void setView(ActivityContentContract.View2 view) {
        this.view = view;
    }
    @Override
    public void loadData(ActivityDetailRequest request) {
        BwCateringApi.getAdDetail(request).subscribe(new ProgressSubscriber<ResponeContent>() {
            @Override
            protected void onSuccess(ResponeContent result, String token) {
                if(view != null)
                    view.onSuccess(result);
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null)
                    view.onFailure(msg);
            }
        });
    }

    @Override
    public void detachView(ActivityContentContract.View2 view) {
        // The argument is ignored: the field is cleared whichever view is passed, and both
        // callbacks then drop their result.
        this.view = null;
    }
}
