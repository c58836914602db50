package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.ExchangeDetailResponse;

/**
 * Loads exchange details for an id request; the view receives the detail response or an error.
 */
public interface ExchangeDetailContract {

    interface Presenter {
        void loadData(AddressIdRequest req);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(ExchangeDetailResponse exchangeDetailResponse);
        void onFailure(String a);

    }
}
