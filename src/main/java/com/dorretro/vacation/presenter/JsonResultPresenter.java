package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.NetContract14;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.request.RegisterRequest;
import com.dorretro.vacation.dao.net.respone.ApiResult;

import org.json.JSONObject;

import rx.l;

/**
 * Presenter for registration that subscribes with a raw rx subscriber instead of
 * ProgressSubscriber, so it handles errors and results itself.
 */
public class JsonResultPresenter implements NetContract14.Presenter {

    private NetContract14.View2 view = null;

    public JsonResultPresenter(NetContract14.View2 view){
        this.view = view;
    }

    public void setView(NetContract14.View2 view) {
        this.view = view;
    }

    @Override
    public void register(RegisterRequest request) {
        BwCateringApi.register(request).b(new l() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Only a TipMessageProvider error reaches the view. Any other throwable is
                // swallowed, and the view gets no failure callback.
                if (throwable instanceof BwCateringApi.TipMessageProvider) {
                    String errMsg = ((BwCateringApi.TipMessageProvider) throwable).getTipMessage();
                    if (view != null)
                        view.onFailure(errMsg);
                }
            }

            @Override
            public void onNext(Object obj) {
               // Unchecked cast: each emitted item must be an ApiResult, or this throws
               // ClassCastException.
               handleResult((ApiResult) obj);
            }

            // Passes only the access token on to the view; the rest of the result is not used.
            public void handleResult(ApiResult<JSONObject> result) {
                if(view != null)
                view.onSuccess(result.getAccessToken());
            }
        });
    }

    /**
     * Clears the view whatever argument is passed, so a registration result that arrives later is
     * dropped.
     */
    @Override
    public void attachView(NetContract14.View2 view) {
        this.view = null;
    }
}
