package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.AgreementContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.respone.ResponeAgreement;

/**
 * Presenter that loads the agreement with no request parameters and passes the response to the view.
 */
public class ListPresenter implements AgreementContract.Presenter {

    private AgreementContract.View2 view = null;

    public ListPresenter(AgreementContract.View2 view){
        this.view = view;
    }

    public void setView(AgreementContract.View2 view) {
        this.view = view;
    }
    @Override
    public void loadAgreement() {
        // Each call makes a new request; the result is not cached.
        BwCateringApi.getAgreement().subscribe(new ProgressSubscriber<ResponeAgreement>() {
            @Override
            protected void onSuccess(ResponeAgreement result, String token) {
                if(view != null)
                    view.onDetailLoaded(result);
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null)
                    view.onError(msg);
            }
        });
    }

    /**
     * Clears the view whatever argument is passed, so agreement results that arrive later are
     * dropped.
     */
    @Override
    public void detachView(AgreementContract.View2 view) {
        this.view = null;
    }
}
