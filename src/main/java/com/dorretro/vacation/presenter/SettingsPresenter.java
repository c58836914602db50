/*
 * Requests the home data with no parameters and sends the HomeResponse to showTypeData, or the
 * failure message to showError, on the field-held view. The constructor and attachView set the
 * field, and detachView clears it. The callbacks check it on arrival, so replies after detach are
 * dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.HomeContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.respone.HomeResponse;

/**
 * Presenter that loads the home data (activity types, ads) and passes the response to the attached view.
 */
public class SettingsPresenter implements HomeContract.Presenter {
    private HomeContract.View2 view = null;

    public SettingsPresenter(HomeContract.View2 view) {
        this.view = view;
    }

    public void attachView(HomeContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadHomeMain() {
        BwCateringApi.getHomeMain().subscribe(new ProgressSubscriber<HomeResponse>() {
            @Override
            protected void onSuccess(HomeResponse addressList, String msg) {
                if (view!=null) {
                    view.showTypeData(addressList);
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
    public void detachView(HomeContract.View2 detachedView) {
        // Clears the field for any argument.
        this.view = null;
    }
}
