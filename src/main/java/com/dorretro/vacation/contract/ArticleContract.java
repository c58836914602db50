/*
 * Presenter binds its view through attachView and loads advertising without parameters; the view
 * receives ArticleInfo or error text.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.respone.ArticleInfo;

public interface ArticleContract {


    interface Presenter {
        void loadAdvertising();

        void attachView(View2 view);
    }


    interface View2 {

        void onSuccess(ArticleInfo articleInfo);

        void onFailure(String strError);

    }

}
