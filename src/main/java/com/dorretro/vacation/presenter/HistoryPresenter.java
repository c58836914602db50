package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract29;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.UserStatsRequest;
import com.dorretro.vacation.dao.net.respone.AttentionResponse;

/**
 * Presenter that loads user stats and passes the attention response to the view unchanged.
 */
public class HistoryPresenter implements NetContract29.Presenter {

    private NetContract29.View2 view = null;

    public HistoryPresenter(NetContract29.View2 view){
        this.view = view;
    }

    public void setView(NetContract29.View2 view) {
        this.view = view;
    }

    @Override
    public void loadUserStats(UserStatsRequest request) {
        // Each call makes a new request; overlapping calls can each deliver a result to the view.
        BwCateringApi.getUserStats(request).b(new ProgressSubscriber<AttentionResponse>() {
            @Override
            protected void onSuccess(AttentionResponse result, String token) {
                if(view != null){
                    view.onSuccess(result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onFailure(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so stats results that arrive later are dropped.
     */
    @Override
    public void attachView(NetContract29.View2 view) {
        this.view = null;
    }
}
