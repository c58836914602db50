package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.respone.IntegralDeductionResponse;

/**
 * Loads integral deduction info with no parameters; the view receives the response or an error.
 */
public interface IntegralDeductionContract {

    interface Presenter {
        void loadData();

        void attachView(View2 view);


    }

    interface View2 {

        void onSuccess(IntegralDeductionResponse integralDeductionResponse);

        void onFailure(String strError);


    }

}
