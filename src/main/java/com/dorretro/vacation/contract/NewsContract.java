/*
 * Presenter loads messages for an AddressRequest; the view renders the NewsResponse through
 * showNews or shows error text through showError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.NewsResponse;

public interface NewsContract {


    interface Presenter {
        void loadMessages(AddressRequest rep);


        void detachView(View2 view);


    }

    interface View2 {

        void showNews(NewsResponse newsResponse);

        void showError(String strError);

    }

}
