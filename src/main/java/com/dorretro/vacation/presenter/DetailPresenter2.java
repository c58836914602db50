package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract21;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.UserRequest;
import com.dorretro.vacation.dao.net.respone.OrderListResponse;

/**
 * Presenter that loads the user's orders and passes the whole response to the view.
 */
public class DetailPresenter2 implements NetContract21.Presenter {

    private NetContract21.View2 view = null;

    public DetailPresenter2(NetContract21.View2 view){
        this.view = view;
    }

    public void setView(NetContract21.View2 view) {
        this.view = view;
    }


    @Override
    public void loadMyOrders(UserRequest request) {
        // Each call makes a new request; the result is not cached.
        BwCateringApi.getMyOrders(request).b(new ProgressSubscriber<OrderListResponse>() {
            @Override
            protected void onSuccess(OrderListResponse result, String token) {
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
     * Clears the view whatever argument is passed, so order results that arrive later are dropped.
     */
    @Override
    public void attachView(NetContract21.View2 view) {
        this.view = null;
    }
}
