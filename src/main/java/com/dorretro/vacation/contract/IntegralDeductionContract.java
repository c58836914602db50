package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.respone.IntegralDeductionResponse;

/**
 * Loads the points a release costs (activity/releaseinit) with no parameters; the view receives the response or an error.
 */
public interface IntegralDeductionContract {

    interface Presenter {
        void loadReleaseInit();

        void detachView(View2 view);


    }

    interface View2 {

        void onReleaseInitSuccess(IntegralDeductionResponse integralDeductionResponse);

        void onReleaseInitFailure(String strError);


    }

}
