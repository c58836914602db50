/*
 * Loads one page of comments on an activity, using the activity detail request, for an
 * ItemSummaryContract View2. The reply's comments are copied into a new List<ItemSummary> and
 * passed with the page number to onCommentsLoaded, and failures go to showError. Once detachView
 * has cleared the view, whatever argument it was given, replies are discarded; setView can attach
 * a replacement.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.ItemSummary;
import com.dorretro.vacation.contract.ItemSummaryContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.CommentPageResponse;

import java.util.ArrayList;
import java.util.List;

public class ShopListPresenter implements ItemSummaryContract.Presenter {

    private ItemSummaryContract.View2 view = null;

    public ShopListPresenter(ItemSummaryContract.View2 view) {
        this.view = view;
    }

    public void setView(ItemSummaryContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadComments(ActivityDetailRequest2 request) {
        BwCateringApi.getActivityComments(request)
                .subscribe(new ProgressSubscriber<CommentPageResponse>() {
                    @Override
                    protected void onSuccess(CommentPageResponse response, String msg) {
                        if(view != null) {
                            // If getComments() declares a subtype of ItemSummary, this copy lets
                            // it be passed as List<ItemSummary>, which Java generics do not allow
                            // directly; the reply's order is kept.
                            List<ItemSummary> items = new ArrayList<>();
                            items.addAll(response.getComments());
                            view.onCommentsLoaded(items, response.getPage());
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
    public void detachView(ItemSummaryContract.View2 view) {
        this.view = null;
    }
}
