/*
 * Issues the version request through BwCateringApi and routes its two outcomes to the one view
 * held in a field. The constructor or attachView sets that view and detachView clears it. Both
 * callbacks read the field only when the response arrives, so whichever view is attached at that
 * moment gets the result.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.VersionContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.respone.VersionInfo;

/**
 * Presenter that checks for an app update and passes the parsed result to the attached view.
 */
public class AddressPresenter implements VersionContract.Presenter {
    /**
     * Null after detachView; each callback tests it before use.
     */
    private VersionContract.View2 view = null;

    public AddressPresenter(VersionContract.View2 view) {
        this.view = view;
    }

    public void attachView(VersionContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void checkUpdate() {
        // Each call subscribes anew, and nothing here cancels an earlier request.
        BwCateringApi.checkUpdate().subscribe(new ProgressSubscriber<VersionInfo>() {
            @Override
            protected void onSuccess(VersionInfo versionInfo, String msg) {
                if (view!=null) {
                    view.onCheckUpdateSuccess(versionInfo);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onCheckUpdateFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(VersionContract.View2 detachedView) {
        // The argument is not compared with the current view; any call clears it.
        this.view = null;
    }
}
