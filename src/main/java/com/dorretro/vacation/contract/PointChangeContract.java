/*
 * Presenter loads a page of point changes from an AttentionListRequest; the view receives them as
 * IPointChange items plus PageInfo for paging, or an error message.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IPointChange;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

public interface PointChangeContract {

    interface Presenter {

        void loadPointChanges(AttentionListRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void onPointChangesLoaded(List<IPointChange> iPointChange ,PageInfo pageInfo);
        void showError(String msg);

    }
}
