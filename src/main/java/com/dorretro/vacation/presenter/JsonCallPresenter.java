package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.CommentReplyContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.CommentReplyRequest;

import org.json.JSONObject;

/**
 * Presenter that replies to a comment and reports success by passing the server message to the view.
 */
public class JsonCallPresenter implements CommentReplyContract.Presenter {

    private CommentReplyContract.View2 view = null;

    public JsonCallPresenter(CommentReplyContract.View2 view){
        this.view = view;
    }

    public void setView(CommentReplyContract.View2 view) {
        this.view = view;
    }

    @Override
    public void replyComment(CommentReplyRequest request) {
        BwCateringApi.replyComment(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String msg) {
                if(view != null){
                    // The JSON body is not used; only the server message reaches the view.
                    view.onCommentSuccess(msg);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onCommentFailure(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so reply results that arrive later are dropped.
     */
    @Override
    public void detachView(CommentReplyContract.View2 view) {
        this.view = null;
    }
}
