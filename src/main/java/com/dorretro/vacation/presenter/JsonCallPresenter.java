package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract22;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ReplyRequest;

import org.json.JSONObject;

/**
 * Presenter that replies to a comment and reports success by passing the token to the view.
 */
public class JsonCallPresenter implements NetContract22.Presenter {

    private NetContract22.View2 view = null;

    public JsonCallPresenter(NetContract22.View2 view){
        this.view = view;
    }

    public void setView(NetContract22.View2 view) {
        this.view = view;
    }

    @Override
    public void replyComment(ReplyRequest request) {
        BwCateringApi.replyComment(request).b(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result, String token) {
                if(view != null){
                    // The JSON body is not used; only the token reaches the view.
                    view.onSuccess(token);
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
     * Clears the view whatever argument is passed, so reply results that arrive later are dropped.
     */
    @Override
    public void attachView(NetContract22.View2 view) {
        this.view = null;
    }
}
