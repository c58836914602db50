package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ChangeRequest;

/**
 * Submits a change request; the view is told through onFailure or onError only.
 */
public interface ChangeContract {


    interface Presenter {
        void loadData(ChangeRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String strError);
        void onError(String strError);

    }

}
