/*
 * Presenter fetches an activity's details for an ActivityDetailRequest2; the view renders the
 * ActivityDetailResponse in showActivityInfo or shows the error text through showToast.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.ActivityDetailResponse;

public interface ActivityDetailContract {

    interface Presenter {
        void loadActivityDetail(ActivityDetailRequest2 request);

        void detachView(View2 view);


    }

    interface View2 {

        void showActivityInfo(ActivityDetailResponse activityDetailResponse);

        void showToast(String strError);


    }
}
