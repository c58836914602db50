package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

/**
 * Sends an action for an activity; the view has only onFailure and onError, with no success
 * payload.
 */
public interface ActivityActionContract {

    interface Presenter {
        void loadData(ActivityDetailRequest2 activityDetailRequest2);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String result);
        void onError(String result);

    }
}
