package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ArticleContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.respone.ArticleInfo;

/**
 * Presenter that loads the ads with no request parameters and passes the whole response to the
 * view.
 */
public class ConfigPresenter implements ArticleContract.Presenter {

    private ArticleContract.View2 view = null;

    public ConfigPresenter(ArticleContract.View2 view){
        this.view = view;
    }

    public void setView(ArticleContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadAdvertising() {
        // Each call starts a new request; overlapping calls can each deliver a result to the view.
        BwCateringApi.getAdvertising().subscribe(new ProgressSubscriber<ArticleInfo>() {
            @Override
            protected void onSuccess(ArticleInfo result, String token) {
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
     * Attaches the view that ad results go to.
     */
    @Override
    public void attachView(ArticleContract.View2 view) {
        this.view = view;
    }
}
