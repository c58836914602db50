package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.ItemSummary;
import com.dorretro.vacation.contract.ActivityMemberContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityRequest;
import com.dorretro.vacation.dao.net.respone.CommentPageResponse;

import java.util.ArrayList;
import java.util.List;

public class ShopListPresenter implements ActivityMemberContract.Presenter {

    private ActivityMemberContract.View view = null;

    public ShopListPresenter(ActivityMemberContract.View view) {
        this.view = view;
    }

    public void setView(ActivityMemberContract.View view) {
        this.view = view;
    }

    @Override
    public void loadActivityMembers(ActivityRequest request) {
        BwCateringApi.getActivityMembers(request)
                .subscribe(new ProgressSubscriber<CommentPageResponse>() {
                    @Override
                    protected void onSuccess(CommentPageResponse response, String msg) {
                        if(view != null) {
                            List<ItemSummary> items = new ArrayList<>();
                            items.addAll(response.getComments());
                            view.showItemSummaries(items, response.getPage());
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
    public void detachView(ActivityMemberContract.View view) {
        this.view = null;
    }
}
