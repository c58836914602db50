/*
 * Calls deleteComment with a CommentListRequest and reports through a success or error method on
 * the view kept in a field, passing only the message string. The field is set by the constructor
 * or attachView and cleared by detachView. It is read when the reply arrives, so a view detached
 * in between is not called.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.CommentLikeContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.CommentListRequest;

import org.json.JSONObject;

/**
 * Presenter that deletes a comment (home/commentdel) and reports the server message to the attached
 * view.
 */
public class RefundPresenter implements CommentLikeContract.Presenter {
    private CommentLikeContract.View2 view = null;

    public RefundPresenter(CommentLikeContract.View2 view) {
        this.view = view;
    }

    public void attachView(CommentLikeContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void deleteComment(CommentListRequest request) {
        BwCateringApi.deleteComment(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onDeleteSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onDeleteError(msg);
                }
            }
        });
    }

    @Override
    public void detachView(CommentLikeContract.View2 detachedView) {
        // detachedView is not compared with the current view; any call clears it.
        this.view = null;
    }
}
