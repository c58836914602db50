/*
 * Handles account login and WeChat login for a LoginContract view. Both use a plain rx Subscriber:
 * onNext builds a User from the reply and the request, stores the access token locally through
 * LocationUtil, puts the user in UserSession, posts the login success, and then tells the view.
 * Account login also stores the username and, depending on the remember flag, the password. Errors
 * go through showError, which prefers a server tip message. detachView sets the view to null, so
 * results that arrive later still update the stored state and the session but are not shown.
 */
package com.dorretro.vacation.presenter;

import android.content.Context;

import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.constant.PrefKeys;
import com.dorretro.vacation.contract.LoginContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.request.ThirdLoginRequest;
import com.dorretro.vacation.dao.net.respone.LoginResponse;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.LogUtil;

import rx.Subscriber;

public class LoginPresenter implements  LoginContract.Presenter {

    private LoginContract.View view = null;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    public void setView(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void login(final Context context, final LoginRequest request) {
         // Unlike the other presenters, this one uses a bare Subscriber, so the reply is handled
         // directly in onNext with no success or failure split.
         BwCateringApi.login(request).subscribe(new Subscriber<LoginResponse>() {

            @Override
            public void onStart() {


            }
             @Override
             public void onError(Throwable e) {
                 // The error is logged and its stack trace printed before the view is told, so the
                 // cause is recorded even when no view is attached.
                 LogUtil.log(e.getMessage());
                 e.printStackTrace();
                 showError(e);
             }
             @Override
             public void onCompleted() {

             }

            @Override
            public void onNext(LoginResponse response) {
                // The reply is passed on to saveLoginState, which stores the credentials and
                // session data before the view is notified.
                handleLogin(response);
            }

            public void handleLogin(LoginResponse response) {
                LogUtil.log(response.toString());
                saveLoginState(context, response, request);
            }
        });
    }

    @Override
    public void wechatLogin(final Context context, final ThirdLoginRequest request) {
        BwCateringApi.wechatLogin(request).subscribe(new Subscriber<LoginResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onNext(LoginResponse response) {
                // Unlike account login, this path stores only the token; the nickname comes from
                // the third-party request, and no username or password is saved.
                handleLogin(response);
            }

            public void handleLogin(LoginResponse response) {
                User user = new User();
                user.setNickName(request.getNickName());
                user.setHasRealName(response.getHasRealname());
                user.setAccessToken(response.getAccessToken());
                LocationUtil.put(context, PrefKeys.ACCESS_TOKEN, response.getAccessToken());
                // The user is put in the session before the success is posted, so the session
                // already holds it at that point.
                UserSession.setUser(user);
                UserSession.postLoginSuccess();
                if (view != null) {
                    view.showLoginSuccess(response.getHasRealname(), response.getAccessToken());
                }
            }
        });
    }

    private void saveLoginState(Context context, LoginResponse response, LoginRequest request) {
         User user = new User();
         // The login username also serves as the nickname, because an account login supplies no
         // separate nickname.
         user.setNickName(request.getUsername());
         user.setHasRealName(response.getHasRealname());
         user.setAccessToken(response.getAccessToken());
         LocationUtil.put(context, PrefKeys.USERNAME, request.getUsername());
         // 只为勾选了记住密码的用户保存密码
         LocationUtil.put(context, PrefKeys.PASSWORD, LocationUtil.getBoolean(context, PrefKeys.IS_REMEMBER, false) ? request.getPassword() : "");
         LocationUtil.put(context, PrefKeys.ACCESS_TOKEN, response.getAccessToken());
         UserSession.setUser(user);
         UserSession.postLoginSuccess();
        if (view != null) {
            view.showLoginSuccess(response.getHasRealname(), response.getAccessToken());
        }
    }

    private void showError(Throwable e) {
        // A server-supplied tip message takes priority; any other throwable falls back to
        // getMessage(), which may be null.
        if (e instanceof BwCateringApi.TipMessageProvider) {
            if (view != null) {
                view.showError(((BwCateringApi.TipMessageProvider) e).getTipMessage());
            }
        } else {
            if (view != null) {
                view.showError(e.getMessage());
            }
        }
    }

    @Override
    public void detachView(LoginContract.View view) {
        this.view = null;
    }
}
