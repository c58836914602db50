/*
 * Loads the agreement without parameters; the view gets a ResponeAgreement through onDetailLoaded
 * or error text through onError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.respone.ResponeAgreement;

public interface AgreementContract {

    interface Presenter {
        void loadAgreement();

        void detachView(View2 view);
    }


    interface View2 {

        void onDetailLoaded(ResponeAgreement agreement);

        void onError(String strError);

    }

}
