package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.AccountSummaryContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;

public class DetailPresenter implements AccountSummaryContract.Presenter {

    private AccountSummaryContract.View view = null;

    public DetailPresenter(AccountSummaryContract.View view) {
        this.view = view;
    }

    public void setView(AccountSummaryContract.View view) {
        this.view = view;
    }

    @Override
    public void loadAccountSummary(AddressRequest request) {
        BwCateringApi.getAccountSummary(request)
                .subscribe(new ProgressSubscriber<IntegralResponse>() {
                    @Override
                    protected void onSuccess(IntegralResponse integral, String msg) {
                        if(view != null) {
                            view.showAccountSummary(integral);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if(view != null) {
                            view.showError(errorMsg);
                        }
                    }
                });
    }
    @Override
    public void detachView(AccountSummaryContract.View view) {
        this.view = null;
    }
}
