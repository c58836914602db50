package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentListRequest;

/**
 * Deletes an activity (home/activitydel); the view is told through onUnlikeActivitySuccess or
 * onUnlikeActivityFailure.
 */
public interface CommentListContract {

    interface Presenter {
        void deleteActivity(CommentListRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onUnlikeActivitySuccess(String msg);

        void onUnlikeActivityFailure(String strError);
    }
}
