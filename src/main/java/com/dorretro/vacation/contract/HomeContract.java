/*
 * Presenter loads the home screen without parameters; the view receives a HomeResponse through
 * showTypeData or error text through showError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.respone.HomeResponse;

public interface HomeContract {


    interface Presenter {
        void loadHomeMain();


        void detachView(HomeContract.View2 view);


    }

    interface View2 {

        void showTypeData(HomeResponse homeResponse);

        void showError(String strError);


    }

}
