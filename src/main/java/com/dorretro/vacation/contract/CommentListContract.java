package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentListRequest;

/**
 * Deletes an activity (home/activitydel); the view is told through onDeleteActivitySuccess or
 * onDeleteActivityFailure.
 */
public interface CommentListContract {

    interface Presenter {
        void deleteActivity(CommentListRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onDeleteActivitySuccess(String msg);

        void onDeleteActivityFailure(String strError);
    }
}
