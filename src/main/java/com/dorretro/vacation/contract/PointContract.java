/*
 * Presenter loads a page of the points list from an AttentionListRequest; the view gets IPoint
 * items with PageInfo for paging, or an error message through onError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IPoint;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

public interface PointContract {

    interface Presenter {

        void loadPointList(AttentionListRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void onPointsLoaded(List<IPoint> iPoint ,PageInfo pageInfo);
        void onError(String msg);

    }
}
