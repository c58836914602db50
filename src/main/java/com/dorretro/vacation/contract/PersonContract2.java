/*
 * Presenter loads a person's profile from an AttentionActionRequest; the view gets the same
 * ResponePerson type as PersonContract, or error text through showPersonError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.respone.ResponePerson;

public interface PersonContract2 {

    interface Presenter {

        void loadPerson(AttentionActionRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void onPersonLoaded(ResponePerson responePerson);
        void showPersonError(String msg);

    }
}
