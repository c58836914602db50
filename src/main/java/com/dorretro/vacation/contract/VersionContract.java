/*
 * Presenter checks for an app update without parameters; the view gets a VersionInfo on success or
 * error text on failure.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.respone.VersionInfo;

public interface VersionContract {

    interface Presenter {
        void checkUpdate();

        void detachView(View2 view);
    }


    interface View2 {

        void onCheckUpdateSuccess(VersionInfo versionInfo);

        void onCheckUpdateFailure(String strError);

    }

}
