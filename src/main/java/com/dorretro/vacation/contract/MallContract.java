/*
 * Presenter loads the mall home page from a MallHomeRequest; onMallHomeLoaded passes the entries
 * as IMall items together with the full ResponeMallHome, and onError carries failures.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IMall;
import com.dorretro.vacation.dao.net.request.MallHomeRequest;
import com.dorretro.vacation.dao.net.respone.ResponeMallHome;

import java.util.List;

public interface MallContract {

    interface Presenter {

        void loadMallHome(MallHomeRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void onMallHomeLoaded(List<IMall> iMall ,ResponeMallHome mallHome);
        void onError(String msg);

    }
}
