package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentListRequest;

/**
 * Deletes a comment (home/commentdel); the view is told through onDeleteSuccess or onDeleteError.
 */
public interface CommentLikeContract {

    interface Presenter {
        void deleteComment(CommentListRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onDeleteSuccess(String msg);

        void onDeleteError(String strError);
    }
}
