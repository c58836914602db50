package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract39;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.CommentListRequest;

import org.json.JSONObject;

/**
 * Presenter that sends a like for an activity and reports the server message to the attached view.
 */
public class RefundPresenter implements NetContract39.Presenter {
    private NetContract39.View2 view = null;

    public RefundPresenter(NetContract39.View2 view) {
        this.view = view;
    }

    /**
     * Replaces any earlier view, so pending responses reach this one.
     */
    public void attachView(NetContract39.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void likeActivity(CommentListRequest request) {
        BwCateringApi.likeActivity(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                // Responses arriving after detachView are dropped.
                if (view!=null) {
                    view.onLikeActivitySuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onLikeActivityFailure(msg);
                }
            }
        });
    }

    /**
     * Clears the held view whatever argument is passed.
     */
    @Override
    public void detachView(NetContract39.View2 detachedView) {
        this.view = null;
    }
}
