package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentReplyRequest;

/**
 * Posts a comment reply; the view is told through onCommentSuccess or onCommentFailure.
 */
public interface CommentReplyContract {

    interface Presenter {
        void replyComment(CommentReplyRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onCommentSuccess(String msg);

        void onCommentFailure(String strError);
    }
}
