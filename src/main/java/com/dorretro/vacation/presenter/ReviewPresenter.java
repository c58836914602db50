package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract40;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.CommentListRequest;

import org.json.JSONObject;

/**
 * Presenter that removes a like from an activity and reports the server message to the attached
 * view.
 */
public class ReviewPresenter implements NetContract40.Presenter {
    private NetContract40.View2 view = null;

    public ReviewPresenter(NetContract40.View2 view) {
        this.view = view;
    }

    /**
     * Replaces any earlier view, so pending responses reach this one.
     */
    public void attachView(NetContract40.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void unlikeActivity(CommentListRequest request) {
        BwCateringApi.unlikeActivity(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                // Responses arriving after detachView are dropped.
                if (view!=null) {
                    view.onUnlikeActivitySuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onUnlikeActivityFailure(msg);
                }
            }
        });
    }

    /**
     * Clears the held view whatever argument is passed.
     */
    @Override
    public void detachView(NetContract40.View2 detachedView) {
        this.view = null;
    }
}
