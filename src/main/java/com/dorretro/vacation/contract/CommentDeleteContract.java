package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.CommentContentRequest;

/**
 * Deletes a comment by content request; the view is told through onFailure or onError only.
 */
public interface CommentDeleteContract {

    interface Presenter {
        void loadData(CommentContentRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String msg);

        void onError(String strError);
    }
}
