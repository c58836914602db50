package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentListRequest;

/**
 * Sends a comment like request; the view is told through onFailure or onError only.
 */
public interface CommentLikeContract {

    interface Presenter {
        void loadData(CommentListRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String msg);

        void onError(String strError);
    }
}
