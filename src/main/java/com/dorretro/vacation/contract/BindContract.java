package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.BindRequest;

/**
 * Submits a bind request; the view is told through onError or onFailure only.
 */
public interface BindContract {


    interface Presenter {
        void attachView(View2 view);

        void loadData(BindRequest req);
    }


    interface View2 {
        void onError(String strError);

        void onFailure(String strError);

    }
}
