package com.dorretro.vacation.bean.event;

/**
 * Values are posted as EventBus events, and subscribers compare by identity, so renaming or
 * removing a constant breaks every subscriber matching on it.
 */
public enum BaseEvent {
    /** 退出app */
    EXIT_APP,
    /** 登录成功 */
    LOGIN_SUCCESS,
    /** 退出登录 */
    LOGOUT_SUCCESS,
    /** 下单成功 */
    ORDER_SUCCESS,
    /** 点外卖下单成功 */
    ORDER_WAIMAI_SUCCESS,

    ORDER_GUA_SUCCESS,

    TEST_ONE,

    /** 修改头像 */
    UPADTE_AVATAR,
    /** 评论成功 */
    DISSCUSS_SUCCESS,
    /** 修改地址成功 */
    UPDATE_ADRESS_SUCCESS,
    /** 获取地址成功 */
    GET_ADRESS_SUCCESS,
    /** 百度定位SDK返回数据 */
    BDLOCATION_SUCCESS,
    /** 自动登录成功 */
    AUTO_LOGIN_SUCCESS,

    /*有新消息..........*/
    NEW_INFO,
    /*都没有新消息了......*/
    NEW_INFO_NULL,
    /** 签到成功 **/
    SIGN_SUCCESS,

    SHOW_POINT
}
