package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract24;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.respone.CategoryResponse;

/**
 * Presenter that loads categories with no request parameters and passes the response to the view.
 */
public class ListPresenter implements NetContract24.Presenter {

    private NetContract24.View2 view = null;

    public ListPresenter(NetContract24.View2 view){
        this.view = view;
    }

    public void setView(NetContract24.View2 view) {
        this.view = view;
    }
    @Override
    public void loadCategories() {
        // Each call makes a new request; the result is not cached.
        BwCateringApi.getCategories().b(new ProgressSubscriber<CategoryResponse>() {
            @Override
            protected void onSuccess(CategoryResponse result, String token) {
                if(view != null)
                    view.onSuccess(result);
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null)
                    view.onFailure(msg);
            }
        });
    }

    /**
     * Clears the view whatever argument is passed, so category results that arrive later are
     * dropped.
     */
    @Override
    public void attachView(NetContract24.View2 view) {
        this.view = null;
    }
}
