package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.GoodsDetail;

/**
 * Loads goods details for an id request; the view receives the goods detail or an error.
 */
public interface GoodsDetailContract {

    interface Presenter {
        void loadData(AddressIdRequest rep);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(GoodsDetail goodsDetail);
        void onFailure(String strError);

    }
}
