package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.ActivityItem;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

/**
 * Loads one page of activity items; onSuccess passes the item list and its page info, and
 * onFailure passes an error.
 */
public interface ActivityItemListContract {

    interface Presenter {
        void loadData(ActivityDetailRequest2 rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(String strError);
        void onSuccess(List<ActivityItem> activityItemList, PageInfo pageInfo);

    }
}
