package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.ItemSummary;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

/**
 * Loads one page of item summaries for an activity; onSuccess passes the list and its page info.
 */
public interface ItemSummaryContract {

    interface Presenter {
        void loadData(ActivityDetailRequest2 rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onSuccess(List<ItemSummary> itemSummaryList,PageInfo pageInfo);
        void onFailure(String strError);
    }
}
