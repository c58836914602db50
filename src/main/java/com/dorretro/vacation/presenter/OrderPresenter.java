/*
 * Fetches the message list for a NewsContract View2 through BwCateringApi.getMessageList, sending
 * the reply to showNews or the error text to showError. The view is checked when each reply
 * arrives, so after detachView, which clears it whatever argument it gets, results are ignored;
 * setView attaches another view.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NewsContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.NewsResponse;

public class OrderPresenter implements NewsContract.Presenter {

    private NewsContract.View2 view = null;

    public OrderPresenter(NewsContract.View2 view) {
        this.view = view;
    }

    public void setView(NewsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadMessages(AddressRequest request) {
        BwCateringApi.getMessageList(request)
                .subscribe(new ProgressSubscriber<NewsResponse>() {
                    @Override
                    protected void onSuccess(NewsResponse news, String msg) {
                        if(view != null) {
                            view.showNews(news);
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
    public void detachView(NewsContract.View2 view) {
        this.view = null;
    }
}
