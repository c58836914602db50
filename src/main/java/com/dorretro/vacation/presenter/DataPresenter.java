package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.AddressListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponeAddressList;

/**
 * Presenter that loads the shipping addresses and passes the whole response to the view.
 */
public class DataPresenter implements AddressListContract.Presenter {

    private AddressListContract.View2 view = null;

    public DataPresenter(AddressListContract.View2 view){
        this.view = view;
    }

    public void setView(AddressListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadAddressList(AddressRequest request) {
        // Each call makes a new request; overlapping calls can each deliver a result to the view.
        BwCateringApi.getAddressList(request).subscribe(new ProgressSubscriber<ResponeAddressList>() {
            @Override
            protected void onSuccess(ResponeAddressList result, String token) {
                if(view != null){
                    view.onAddressListLoaded(result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.showToast(msg);
                }
            }
        });
    }
    /**
     * Clears the view whatever argument is passed, so address results that arrive later are dropped.
     */
    @Override
    public void detachView(AddressListContract.View2 view) {
        this.view = null;
    }
}
