/*
 * Presenter loads the daily points data with an AddressRequest; the view gets an IntegralResponse
 * in onPointsLoaded or error text in showPointsError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;

public interface IntegralContract {


    interface Presenter {
        void loadDailyIntegral(AddressRequest rep);

        void detachView(View2 view);


    }

    interface View2 {

        void onPointsLoaded(IntegralResponse integralResponse);

        void showPointsError(String strError);


    }

}
