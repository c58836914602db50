package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

/**
 * Likes an activity; the view gets the server message in onLikeSuccess, or an error in showError.
 */
public interface ActivityActionContract {

    interface Presenter {
        void likeActivity(ActivityDetailRequest2 activityDetailRequest2);

        void detachView(View2 view);
    }


    interface View2 {

        void onLikeSuccess(String result);
        void showError(String result);

    }
}
