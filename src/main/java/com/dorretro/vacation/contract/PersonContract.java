/*
 * Presenter, bound with attachView, loads personal info from an AddressRequest; the view gets a
 * ResponePerson, or a message through onAuthError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponePerson;

public interface PersonContract {

    interface Presenter {

        void loadPersonInfo(AddressRequest rep);

        void attachView(View2 view);
    }

    interface View2 {

        void onPersonLoaded(ResponePerson responePerson);
        void onAuthError(String msg);

    }
}
