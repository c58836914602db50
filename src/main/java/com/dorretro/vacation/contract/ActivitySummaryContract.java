/*
 * Presenter requests an activity's status with getActivityStatus; the view receives the resulting
 * ActivitySummary through showSignInfo, or the error text through showError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivitySummary;

public interface ActivitySummaryContract {

    interface Presenter {
        void getActivityStatus(ActivityDetailRequest2 rep);

        void detachView(View2 view);


    }


    interface View2 {

        void showSignInfo(ActivitySummary activitySummary);
        void showError(String strError);


    }
}
