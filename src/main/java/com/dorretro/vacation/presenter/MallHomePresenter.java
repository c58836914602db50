/*
 * Loads the mall home page for a MallContract View2. On success the goods are copied into a new
 * List<IMall> and passed, together with the whole reply, to onMallHomeLoaded; failures go to
 * onError. Replies that arrive after detachView, which clears the view whatever it is given, are
 * dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IMall;
import com.dorretro.vacation.contract.MallContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.MallHomeRequest;
import com.dorretro.vacation.dao.net.respone.ResponeMallHome;

import java.util.ArrayList;
import java.util.List;

public class MallHomePresenter implements MallContract.Presenter {

    private MallContract.View2 view = null;

    public MallHomePresenter(MallContract.View2 view) {
        this.view = view;
    }

    public void setView(MallContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadMallHome(MallHomeRequest request) {
        BwCateringApi.getMallHome(request)
                .subscribe(new ProgressSubscriber<ResponeMallHome>() {
                    @Override
                    protected void onSuccess(ResponeMallHome response, String msg) {
                        if(view != null) {
                            List<IMall> items = new ArrayList<>();
                            // The copy gives the view a List<IMall> that it can change without
                            // touching the reply's own list.
                            items.addAll(response.getGoods());
                            // The full reply is passed as well, so the view can read the parts of
                            // it beyond the goods list.
                            view.onMallHomeLoaded(items, response);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if(view != null) {
                            view.onError(errorMsg);
                        }
                    }
                });
    }
    @Override
    public void detachView(MallContract.View2 view) {
        this.view = null;
    }
}
