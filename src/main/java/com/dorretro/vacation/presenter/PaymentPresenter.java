/*
 * Calls deleteAddress with an id request and routes the message to a success or failure method on
 * the field-held view. The callbacks resolve the view only at reply time. A view set by attachView
 * before then receives the message, and after detachView the null check skips delivery.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.AddressIdContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;

import org.json.JSONObject;

/**
 * Presenter that deletes a shipping address and passes the server message to the attached view.
 */
public class PaymentPresenter implements AddressIdContract.Presenter {
    private AddressIdContract.View2 view = null;

    public PaymentPresenter(AddressIdContract.View2 view) {
        this.view = view;
    }

    public void attachView(AddressIdContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void deleteAddress(AddressIdRequest request) {
        BwCateringApi.deleteAddress(request).subscribe(new ProgressSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject basicRes, String msg) {
                if (view!=null) {
                    view.onDeleteAddressSuccess(msg);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.onDeleteAddressFailure(msg);
                }
            }
        });
    }

    @Override
    public void detachView(AddressIdContract.View2 detachedView) {
        // Clears the field whatever is passed, even a view other than the current one.
        this.view = null;
    }
}
