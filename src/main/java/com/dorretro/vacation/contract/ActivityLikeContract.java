package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;

/**
 * Cancels an activity like; the view is told through onCancelLikeSuccess or
 * onCancelLikeFailure.
 */
public interface ActivityLikeContract {

    interface Presenter {
        void cancelActivityLike(ActivityDetailRequest2 rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onCancelLikeSuccess(String msg);

        void onCancelLikeFailure(String strError);
    }
}
