package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract23;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.UserRequest;
import com.dorretro.vacation.dao.net.respone.MessageCountResponse;

/**
 * Presenter that loads the message count and passes the whole response to the view.
 */
public class DataPresenter implements NetContract23.Presenter {

    private NetContract23.View2 view = null;

    public DataPresenter(NetContract23.View2 view){
        this.view = view;
    }

    public void setView(NetContract23.View2 view) {
        this.view = view;
    }

    @Override
    public void loadMessageCount(UserRequest request) {
        // Each call makes a new request; overlapping calls can each deliver a result to the view.
        BwCateringApi.getMessageCount(request).b(new ProgressSubscriber<MessageCountResponse>() {
            @Override
            protected void onSuccess(MessageCountResponse result, String token) {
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
     * Clears the view whatever argument is passed, so count results that arrive later are dropped.
     */
    @Override
    public void attachView(NetContract23.View2 view) {
        this.view = null;
    }
}
