/*
 * Presenter loads one product's details using an AddressIdRequest; the view shows the GoodsDetail
 * through showProduct or error text through showError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.GoodsDetail;

public interface GoodsDetailContract {

    interface Presenter {
        void loadGoodDetail(AddressIdRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void showProduct(GoodsDetail goodsDetail);
        void showError(String strError);

    }
}
