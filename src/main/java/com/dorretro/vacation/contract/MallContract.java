package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IMall;
import com.dorretro.vacation.dao.net.request.MallHomeRequest;
import com.dorretro.vacation.dao.net.respone.ResponeMallHome;

import java.util.List;

/**
 * Loads the mall home page; onSuccess passes the list items and the full mall response together.
 */
public interface MallContract {

    interface Presenter {

        void loadData(MallHomeRequest rep);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(List<IMall> iMall ,ResponeMallHome mallHome);
        void onFailure(String a);

    }
}
