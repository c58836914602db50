/*
 * Fetches a person's data through BwCateringApi.getPersonInfo, copies fields from it into the User
 * held by UserSession, and then passes the ResponePerson to the view. The session copy happens
 * before the view check, so it takes place even with no view attached. The constructor, setView or
 * attachView set the view field, and nothing here clears it. Failures only reach the view, through
 * onAuthError, and leave the session user untouched.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.PersonContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponePerson;
import com.dorretro.vacation.session.UserSession;

public class LoginPresenter2 implements PersonContract.Presenter {

    private PersonContract.View2 view = null;

    public LoginPresenter2(PersonContract.View2 view){
        this.view = view;
    }

    public void setView(PersonContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadPersonInfo(AddressRequest request) {
        BwCateringApi.getPersonInfo(request).subscribe(new ProgressSubscriber<ResponePerson>() {
            @Override
            protected void onSuccess(ResponePerson result, String token) {
                // Copy the returned profile into the cached session user
                User user = UserSession.getUser();
                // Avatar, sex and location are read from getUserInfo(); the other copied fields
                // come from getUser().
                user.setAttention(result.getUser().getAttention());
                user.setNickName(result.getUser().getNickname());
                user.setBirthday(result.getUser().getBirthday());
                user.setAvatar(result.getUserInfo().getAvatar());
                // The integral is stored as its String.valueOf text rather than as the value
                // returned by getIntegral().
                user.setIntegral(String.valueOf(result.getUser().getIntegral()));
                user.setMobile(result.getUser().getMobile());
                user.setPublish(result.getUser().getPublish());
                user.setSignature(result.getUser().getSignature());
                user.setRealName(result.getUser().getRealName());
                user.setSex(result.getUserInfo().getSex());
                user.setLocation(result.getUserInfo().getLocation());
              System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111！"+result.getUser().getRealName());
              System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111！"+result.getUser().getAttention());
              System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111！"+result.getUser().getLng());

                // The view is told only after the session user has been updated, so it can read
                // the new values from UserSession.
                if(view != null){
                    view.onPersonLoaded(result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onAuthError(msg);
                }
            }
        });
    }
    /**
     * Attaches the view. The session update in onSuccess also runs when no view is attached.
     */
    @Override
    public void attachView(PersonContract.View2 view) {
        this.view = view;
    }
}
