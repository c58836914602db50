package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivitySummary;

/**
 * Loads an activity summary for a detail request; the view receives the summary or an error
 * string.
 */
public interface ActivitySummaryContract {

    interface Presenter {
        void loadData(ActivityDetailRequest2 rep);

        void attachView(View2 view);


    }


    interface View2 {

        void onSuccess(ActivitySummary activitySummary);
        void onFailure(String strError);


    }
}
