package com.dorretro.vacation.contract;

import android.content.Context;

import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.request.ThirdLoginRequest;

/**
 * Supports both password login and third-party login through overloaded loadData; failures may
 * carry a numeric code.
 */
public interface LoginContract {

    interface Presenter {
        void loadData(Context context, LoginRequest rep);

        void loadData(Context context, ThirdLoginRequest rep);

        void attachView(View2 view);
    }


    interface View2 {

        void onFailure(int code,String msg);

        void onFailure(String strError);
    }
}
