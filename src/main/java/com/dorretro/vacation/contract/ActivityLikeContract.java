package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

/**
 * Sends an activity like request; the view is told through onFailure or onError only.
 */
public interface ActivityLikeContract {

    interface Presenter {
        void loadData(ActivityDetailRequest2 rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String msg);

        void onError(String strError);
    }
}
