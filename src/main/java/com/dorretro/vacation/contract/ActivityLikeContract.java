package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

/**
 * Cancels an activity like; the view is told through onCancelActivitySuccess or
 * onCancelActivityFailure.
 */
public interface ActivityLikeContract {

    interface Presenter {
        void cancelActivityLike(ActivityDetailRequest2 rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onCancelActivitySuccess(String msg);

        void onCancelActivityFailure(String strError);
    }
}
