/*
 * Keeps the logged-in user in static state and announces login and logout over the default
 * EventBus as BaseEvent values.
 */
package com.dorretro.vacation.session;

import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.bean.User;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前用户会话
 */
public class UserSession {

    private static User user;

    public static User getUser() {
        if (user == null) {
            return new User();
        }
        return user;
    }

    public static void setUser(User user) {
        UserSession.user = user;
    }

	/**
	 * getUser never returns null, so this check on the field itself is the only login test.
	 */
	public static boolean isLoggedIn() {
		return user != null;
	}

	/**
	 * 通知其他界面用户登陆成功了
	 */
	public static void postLoginSuccess() {
		EventBus.getDefault().post(BaseEvent.LOGIN_SUCCESS);
	}

	public static void logout() {
		UserSession.user = null;
		EventBus.getDefault().post(BaseEvent.LOGOUT_SUCCESS);
	}
}
