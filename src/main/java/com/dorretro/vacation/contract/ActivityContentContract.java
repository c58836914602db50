/*
 * Presenter loads activity content from an ActivityDetailRequest; the view receives the
 * ResponeContent in onSuccess or an error string in onFailure.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest;
import com.dorretro.vacation.dao.net.respone.ResponeContent;

public interface ActivityContentContract {

    interface Presenter {
        void loadData(ActivityDetailRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onSuccess(ResponeContent content);

        void onFailure(String strError);
    }
}
