package com.dorretro.vacation.contract;

import android.content.Context;

import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.request.ThirdLoginRequest;

/**
 * Supports both password login and third-party login; the view gets the real-name flag and token,
 * or an error string.
 */
public interface LoginContract {

    interface Presenter {
        void login(Context context, LoginRequest rep);

        void wechatLogin(Context context, ThirdLoginRequest rep);

        void detachView(View view);
    }


    interface View {

        void showLoginSuccess(int hasRealname, String token);

        void showError(String strError);
    }
}
