package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.RegisterContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.request.RegisterRequest;
import com.dorretro.vacation.dao.net.respone.ResponseBean;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Presenter for registration that subscribes with a raw rx subscriber instead of
 * ProgressSubscriber, so it handles errors and results itself.
 */
public class JsonResultPresenter implements RegisterContract.Presenter {

    private RegisterContract.View2 view = null;

    public JsonResultPresenter(RegisterContract.View2 view){
        this.view = view;
    }

    public void setView(RegisterContract.View2 view) {
        this.view = view;
    }

    @Override
    public void register(RegisterRequest request) {
        BwCateringApi.registerUser(request).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // A TipMessageProvider error reaches the view with its tip, any other throwable
                // with its own message.
                if (throwable instanceof BwCateringApi.TipMessageProvider) {
                    String errMsg = ((BwCateringApi.TipMessageProvider) throwable).getTipMessage();
                    if (view != null)
                        view.onFailure(errMsg);
                } else if (view != null) {
                    view.onFailure(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Object obj) {
               // Unchecked cast: each emitted item is the ResponseBean of user/register.
               handleResult((ResponseBean<JSONObject>) obj);
            }

            // Nothing unwraps this answer, so a refused registration arrives here too: its message
            // goes to onFailure. On success the view gets the server message.
            public void handleResult(ResponseBean<JSONObject> result) {
                if(view != null && !result.isSuccess())
                view.onFailure(result.getMsg());
                else if(view != null)
                view.onSuccess(result.getMsg());
            }
        });
    }

    /**
     * Clears the view whatever argument is passed, so a registration result that arrives later is
     * dropped.
     */
    @Override
    public void detachView(RegisterContract.View2 view) {
        this.view = null;
    }
}
