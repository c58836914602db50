/*
 * Presenter loads a page of hot home entries from an ActivitySearchRequest; the view gets them as
 * IHomeHot items with PageInfo for paging, or an error message.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

public interface HomeHotListContract {

    interface Presenter {
        void loadHomeHot(ActivitySearchRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void onDataLoaded(List<IHomeHot> iHomeHot,PageInfo page);
        void onError(String msg);


    }
}
