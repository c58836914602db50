package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.ActivityItem;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

/**
 * Loads one page of activity items; onListLoaded passes the item list and its page info, and
 * onLoadFailed passes an error.
 */
public interface ActivityItemListContract {

    interface Presenter {
        void loadActivities(ActivityDetailRequest2 rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onLoadFailed(String strError);
        void onListLoaded(List<ActivityItem> activityItemList, PageInfo pageInfo);

    }
}
