/*
 * Presenter loads order-confirmation data for an AddressIdRequest; the view gets an
 * ExchangeDetailResponse in onConfirmOrderSuccess or error text in onConfirmOrderFailure.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.ExchangeDetailResponse;

public interface ExchangeDetailContract {

    interface Presenter {
        void loadConfirmOrder(AddressIdRequest req);

        void detachView(View2 view);
    }

    interface View2 {

        void onConfirmOrderSuccess(ExchangeDetailResponse exchangeDetailResponse);
        void onConfirmOrderFailure(String msg);

    }
}
