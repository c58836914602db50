/*
 * Posts a CommentContentRequest to sendFeedback and reports the message through the success or
 * failure method on the view held in one field. The view is looked up only when the reply arrives.
 * Calling attachView before then redirects the message, and after detachView the null check skips
 * it.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.CommentDeleteContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.CommentContentRequest;

import org.json.JSONObject;

/**
 * Presenter that sends feedback and reports the server message to the attached view.
 */
public class TicketPresenter implements CommentDeleteContract.Presenter {
    private CommentDeleteContract.View2 view = null;

    public TicketPresenter(CommentDeleteContract.View2 view) {
        this.view = view;
    }

    public void attachView(CommentDeleteContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void sendFeedback(CommentContentRequest request) {
        BwCateringApi.sendFeedback(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onFeedbackSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onFeedbackFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(CommentDeleteContract.View2 detachedView) {
        // Clears the field no matter which view is passed.
        this.view = null;
    }
}
