/*
 * Fetches the release setup with no parameters and forwards the IntegralDeductionResponse, or the
 * failure message, to the view in its single field. The field is replaced by attachView and set to
 * null by detachView. Both callbacks test it on arrival, so a reply after detach has no effect.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.IntegralDeductionContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.respone.IntegralDeductionResponse;

/**
 * Presenter for the points a release costs. It forwards the outcome to the attached view, if any.
 */
public class HomeBannerPresenter implements IntegralDeductionContract.Presenter {
    private IntegralDeductionContract.View2 view = null;

    public HomeBannerPresenter(IntegralDeductionContract.View2 view) {
        this.view = view;
    }

    public void attachView(IntegralDeductionContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadReleaseInit() {
        // No request object is needed; each call starts a fresh subscription.
        BwCateringApi.getReleaseInit().subscribe(new ProgressSubscriber<IntegralDeductionResponse>() {
            @Override
            protected void onSuccess(IntegralDeductionResponse mAds, String msg) {
                if (view!=null) {
                    view.onReleaseInitSuccess(mAds);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onReleaseInitFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(IntegralDeductionContract.View2 detachedView) {
        // Ignores detachedView and always clears the field.
        this.view = null;
    }
}
