package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

/**
 * Loads one page of hot items for a search request; onSuccess passes the list and the page info.
 */
public interface HomeHotListContract {

    interface Presenter {
        void loadData(ActivitySearchRequest rep);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(List<IHomeHot> iHomeHot,PageInfo page);
        void onFailure(String msg);


    }
}
