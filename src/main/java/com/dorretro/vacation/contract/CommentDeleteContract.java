package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentContentRequest;

/**
 * Posts feedback text (my/feedback); the view gets the server message or an error.
 */
public interface CommentDeleteContract {

    interface Presenter {
        void sendFeedback(CommentContentRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onFeedbackSuccess(String msg);

        void onFeedbackFailure(String strError);
    }
}
