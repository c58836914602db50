/*
 * Presenter loads the apply list for an ActivityDetailRequest2; the view gets the whole
 * ActivityListResponse in onSuccess or an error string in onFailure.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivityListResponse;

public interface ActivityListContract {

    interface Presenter {
        void loadApplyList(ActivityDetailRequest2 request);

        void detachView(View2 view);


    }

    interface View2 {

        void onSuccess(ActivityListResponse activityListResponse);

        void onFailure(String strError);


    }
}
