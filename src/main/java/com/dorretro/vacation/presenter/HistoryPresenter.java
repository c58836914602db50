package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.AttentionActionContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.respone.AttentionResponse;

/**
 * Presenter that follows or unfollows a user and passes the attention response to the view unchanged.
 */
public class HistoryPresenter implements AttentionActionContract.Presenter {

    private AttentionActionContract.View2 view = null;

    public HistoryPresenter(AttentionActionContract.View2 view){
        this.view = view;
    }

    public void setView(AttentionActionContract.View2 view) {
        this.view = view;
    }

    @Override
    public void toggleAttention(AttentionActionRequest request) {
        // Each call makes a new request; overlapping calls can each deliver a result to the view.
        BwCateringApi.toggleAttention(request).subscribe(new ProgressSubscriber<AttentionResponse>() {
            @Override
            protected void onSuccess(AttentionResponse result, String token) {
                if(view != null){
                    view.onActionResult(result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.showToast(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so follow results that arrive later are dropped.
     */
    @Override
    public void detachView(AttentionActionContract.View2 view) {
        this.view = null;
    }
}
