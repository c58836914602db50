/*
 * Holds the field names used as keys in network request parameters; as interface constants they
 * are implicitly public, static and final, so any class can read them without implementing the
 * interface. Several constants share one value: CONTACT_PHONE and PHONE_NUMBER are both "phone",
 * CONTENT and CONTENT_TEXT are both "content", and the activity and user location constants use
 * the same "province", "city", "district", "lat" and "lng" keys. Either constant of such a pair
 * therefore sends the same field to the server, and changing the value of only one of them makes
 * the pair send different fields.
 */
package com.dorretro.vacation.constant;

/**
 * ==========================================
 * describe:  网络接口字段定义
 * ===========================================
 */
public interface ParamKeys {

    //活动相关字段
     String TITLE = "title";
     String CONTACT_PHONE = "phone";
     String SPONSOR = "sponsor";
     String WHETHER_CHECK = "whether_check";
     String ACTIVITY_START = "activity_start";
     String ACTIVITY_END = "activity_end";
     String CAN_PARTICIPANTS = "can_participants";
     String PERSON_LIMIT = "personlimit";
     String COUNTRY = "country";
     String PROVINCE = "province";
     String CITY = "city";
     String DISTRICT = "district";
     String LOCATION = "location";
     String ACTIVITY_LAT = "lat";
     String ACTIVITY_LNG = "lng";
     String ACTIVITY_COST = "activitycost";
     String APPLY_START = "apply_start";
     String APPLY_END = "apply_end";
     String ACTIVITY_DETAIL = "activitydetail";
     String CONTENT = "content";
     String PERSON_NUM = "personnum";
     String CLIENT_NAME = "client_name";
     String CLIENT_PHONE = "client_phone";
     String EXACT_LOCATION = "exact_location";
     String IS_DEFAULT = "is_default";
     String OPEN_ID ="openid";
     String PHONE_NUMBER = "phone";
     String HEAD_IMG_URL = "headimgurl";
     String UNION_ID ="unionid";
     String TYPE  = "type";
     String SEX = "sex";
     String USE_REGIONS = "use_regions";
     String FROM = "from";
     String USERNAME = "username";
     String PASSWORD = "password";
     String REPASSWORD="repassword";
     /**
      * Hyphenated, unlike the underscore form that PrefKeys uses for the locally stored token key,
      * so the two constants are not interchangeable.
      */
     String ACCESS_TOKEN = "access-token";
     String REALNAME="realname";
     String CODE ="code";
     String NICKNAME = "nickname";
     String GENDER = "gender";
     String BIRTHDAY = "birthday";
     String USER_PROVINCE = "province";
     String USER_CITY = "city";
     String USER_DISTRICT = "district";
     String USER_LAT = "lat";
     String USER_LNG = "lng";
     String REAL_NAME = "real_name";
     String SIGNATURE ="signature";
     String CONTENT_TEXT = "content";
     String PAGE = "page";
     String ID_KEY = "id";
     String UID = "uid";
     String GOOD_ID = "good_id";
     String ADDRESS_ID = "address_id";
     String COUNT = "count";
     String CID = "cid";
     String IS_ONLINE = "is_online";
}
