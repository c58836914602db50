/*
 * Calls deleteActivity with a CommentListRequest and hands the server message to the matching
 * success or failure method on the field-held view. Both callbacks read the field at reply time.
 * Calling attachView before the reply redirects the message, and calling detachView drops it.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.CommentListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.CommentListRequest;

import org.json.JSONObject;

/**
 * Presenter that deletes an activity (home/activitydel) and reports the server message to the attached
 * view.
 */
public class ReviewPresenter implements CommentListContract.Presenter {
    private CommentListContract.View2 view = null;

    public ReviewPresenter(CommentListContract.View2 view) {
        this.view = view;
    }

    public void attachView(CommentListContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void deleteActivity(CommentListRequest request) {
        // Each call opens its own subscription; nothing here guards against a second delete of the
        // same activity.
        BwCateringApi.deleteActivity(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onDeleteActivitySuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onDeleteActivityFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(CommentListContract.View2 detachedView) {
        // Clears the field regardless of the argument.
        this.view = null;
    }
}
