/*
 * Looks up an activity's status for the request and passes the resulting ActivitySummary, or the
 * failure message, to the view held in its field. The callbacks read that field when the reply
 * lands. Calling attachView before then redirects the result, and calling detachView before then
 * discards it.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivitySummaryContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivitySummary;

public class InvoicePresenter implements ActivitySummaryContract.Presenter {
    private ActivitySummaryContract.View2 view = null;

    public InvoicePresenter(ActivitySummaryContract.View2 view) {
        this.view = view;
    }

    public void attachView(ActivitySummaryContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void getActivityStatus(ActivityDetailRequest2 request) {
        BwCateringApi.getActivityStatus(request).subscribe(new ProgressSubscriber<ActivitySummary>() {
            @Override
            protected void onSuccess(ActivitySummary goodsDetail, String msg) {
                // The ActivitySummary is handed over unchanged; msg is unused on success.
                if (view!=null) {
                    view.showSignInfo(goodsDetail);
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
    public void detachView(ActivitySummaryContract.View2 detachedView) {
        // Clears the field for any argument.
        this.view = null;
    }
}
