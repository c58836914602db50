package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.ItemSummary;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

/**
 * Loads one page of item summaries for an activity; onCommentsLoaded passes the list and its page info.
 */
public interface ItemSummaryContract {

    interface Presenter {
        void loadComments(ActivityDetailRequest2 rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onCommentsLoaded(List<ItemSummary> itemSummaryList,PageInfo pageInfo);
        void showError(String strError);
    }
}
