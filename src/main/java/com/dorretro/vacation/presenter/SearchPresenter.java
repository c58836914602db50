/*
 * Calls cancelActivityLike for an activity request and forwards the message to the success or
 * failure method of the view in its one field. The view is resolved when the reply comes. Calling
 * attachView in between redirects it, and detachView leaves the field null so nothing is called.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityLikeContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

import org.json.JSONObject;

/**
 * Presenter that cancels the like of an activity and passes the server message to the attached view.
 */
public class SearchPresenter implements ActivityLikeContract.Presenter {
    private ActivityLikeContract.View2 view = null;

    public SearchPresenter(ActivityLikeContract.View2 view) {
        this.view = view;
    }

    public void attachView(ActivityLikeContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void cancelActivityLike(ActivityDetailRequest2 request) {
        // Each call subscribes separately, so repeated calls send repeated requests, each
        // reporting back.
        BwCateringApi.cancelActivityLike(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onCancelLikeSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onCancelLikeFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(ActivityLikeContract.View2 detachedView) {
        // Ignores detachedView and always clears.
        this.view = null;
    }
}
