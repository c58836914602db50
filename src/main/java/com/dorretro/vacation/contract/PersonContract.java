package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponePerson;

/**
 * Loads person data for an address request; the view receives the person response or an error.
 */
public interface PersonContract {

    interface Presenter {

        void loadData(AddressRequest rep);

        void attachView(View2 view);
    }

    interface View2 {

        void onSuccess(ResponePerson responePerson);
        void onFailure(String a);

    }
}
