/*
 * Presenter, bound through attachView, loads recommendations for an ActivitySearchRequest;
 * onSuccess passes the entries as IHomeHot items, their PageInfo and the whole ResponeTuijian
 * response, while onFailure carries an error message.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.dao.net.respone.ResponeTuijian;

import java.util.List;

public interface HomeHotTuijianContract {

    interface Presenter {
        void loadRecommend(ActivitySearchRequest rep);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(List<IHomeHot> iHomeHot, PageInfo pageInfo,ResponeTuijian responeTuijian);
        void onFailure(String msg);

    }
}
