/*
 * Presenter loads the points rules for an AddressRequest; the view receives them as a
 * RewardListResponse in onPointsLoaded or error text through showError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.RewardListResponse;

public interface RewardListContract {

    interface Presenter {
        void loadIntegralRules(AddressRequest rep);

        void detachView(View2 view);


    }

    interface View2 {

        void onPointsLoaded(RewardListResponse rewardList);
        void showError(String strError);


    }

}
