package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.RegisterRequest;

/**
 * Submits a registration request; the view is told through onFailure or onError only.
 */
public interface RegisterContract {


    interface Presenter {
        void loadData(RegisterRequest rep);

        void attachView(View2 view);
    }


    interface View2 {


        void onFailure(String strError);
        void onError(String strError);

    }

}
