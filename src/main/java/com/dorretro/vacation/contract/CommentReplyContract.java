package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentReplyRequest;

/**
 * Posts a comment reply; the view is told through onFailure or onError only.
 */
public interface CommentReplyContract {

    interface Presenter {
        void loadData(CommentReplyRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String msg);

        void onError(String strError);
    }
}
