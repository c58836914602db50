/*
 * Declares the server's HTTP endpoints as a Retrofit interface whose implementation comes from
 * ApiManager.getApiService. Each call returns an RxJava Observable of ResponseBean wrapping a
 * typed payload, which BaseSubscriber or ProgressSubscriber unpacks. Every GET declares a full
 * absolute URL, which Retrofit uses instead of the base URL, while every POST path is relative and
 * resolves against the base URL set in ApiManager. Parameters travel one of three ways: QueryMap
 * adds them to the URL, FieldMap sends a form-encoded body, and PartMap sends one multipart part
 * per map entry. Nothing is sent until the returned Observable is subscribed.
 */
package com.dorretro.vacation.dao.net;

import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.dao.net.respone.ActivityDetailResponse;
import com.dorretro.vacation.dao.net.respone.ActivityListResponse;
import com.dorretro.vacation.dao.net.respone.ActivitySummary;
import com.dorretro.vacation.dao.net.respone.ArticleInfo;
import com.dorretro.vacation.dao.net.respone.AttentionResponse;
import com.dorretro.vacation.dao.net.respone.CommentPageResponse;
import com.dorretro.vacation.dao.net.respone.ExchangeDetailResponse;
import com.dorretro.vacation.dao.net.respone.GoodsDetail;
import com.dorretro.vacation.dao.net.respone.HomeResponse;
import com.dorretro.vacation.dao.net.respone.IntegralDeductionResponse;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;
import com.dorretro.vacation.dao.net.respone.LoginResponse;
import com.dorretro.vacation.dao.net.respone.NewsResponse;
import com.dorretro.vacation.dao.net.respone.PaymentInfo;
import com.dorretro.vacation.dao.net.respone.ResponeAddressList;
import com.dorretro.vacation.dao.net.respone.ResponeAgreement;
import com.dorretro.vacation.dao.net.respone.ResponeAttentionList;
import com.dorretro.vacation.dao.net.respone.ResponeContent;
import com.dorretro.vacation.dao.net.respone.ResponeHomeHot;
import com.dorretro.vacation.dao.net.respone.ResponeLikeList;
import com.dorretro.vacation.dao.net.respone.ResponeMallHome;
import com.dorretro.vacation.dao.net.respone.ResponePerson;
import com.dorretro.vacation.dao.net.respone.ResponePointChange;
import com.dorretro.vacation.dao.net.respone.ResponePonitList;
import com.dorretro.vacation.dao.net.respone.ResponeTuijian;
import com.dorretro.vacation.dao.net.respone.ResponeUserAtyList;
import com.dorretro.vacation.dao.net.respone.ResponseBean;
import com.dorretro.vacation.dao.net.respone.RewardListResponse;
import com.dorretro.vacation.dao.net.respone.UserProfile;
import com.dorretro.vacation.dao.net.respone.VersionInfo;
import com.dorretro.vacation.session.UserSession;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * retrofit.create turns this interface into a proxy: each method's HTTP and parameter annotations
 * decide the request, and the type argument of ResponseBean tells the Gson converter which class
 * to parse the payload into. Two pairs share an endpoint but not a type: getHomeMain and
 * getHomeMainParams both call home/main, and getIntegralGain and getIntegralGainRecord both call
 * my/integralgain, each parsing the reply into its own class.
 */
public interface ApiService {

    /**
     * An interface field is implicitly public static final, so UserSession.getUser() runs once,
     * when ApiService is first initialized, and the field is never reassigned after that.
     */
    User config = UserSession.getUser();

    /**
     * A plain GET with no parameters; because the URL is absolute, changing the base URL in
     * ApiManager does not move this request, unlike the relative POST paths.
     */
    @GET("https://api.holiday.example/api/web/index.php/activity/releaseinit")
    Observable<ResponseBean<IntegralDeductionResponse>> getReleaseInit();

    /**
     * FormUrlEncoded is what allows FieldMap: each map entry becomes a key=value pair in a form
     * body. The relative path is appended after the index.php/ segment of the base URL, which ends
     * in a slash, so that segment is kept.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseBean<LoginResponse>> login(@FieldMap Map<String, String> params);

    /**
     * Like getReleaseInit, a parameterless GET, here with its result parsed into ResponeAgreement.
     */
    @GET("https://api.holiday.example/api/web/index.php/user/agreement")
    Observable<ResponseBean<ResponeAgreement>> getAgreement();

    /**
     * Same encoding and result type as login, so one subscriber for ResponseBean<LoginResponse>
     * can serve both; only the path and the map contents differ.
     */
    @FormUrlEncoded
    @POST("user/loginwexin")
    Observable<ResponseBean<LoginResponse>> loginWeixin(@FieldMap Map<String, String> params);

    /**
     * Each QueryMap entry is URL-encoded and added to the query string; an empty map adds nothing.
     * A null key or value in any of these maps makes Retrofit throw when the request is built.
     * Unlike form fields, these values are in the URL, so the logged request line shows them.
     */
    @GET("https://api.holiday.example/api/web/index.php/user/sendmessage?")
    Observable<ResponseBean<JSONObject>> sendMessage(@QueryMap Map<String, String> params);

    // 绑定实名认证
    @Multipart
    @POST("user/bindrealname")
    Observable<ResponseBean<JSONObject>> bindRealName(@PartMap Map<String, RequestBody> params);

    // 获取首页推荐活动列表
    @GET("https://api.holiday.example/api/web/index.php/home/main?")
    Observable<ResponseBean<ResponeTuijian>> getHomeMainParams(@QueryMap Map<String,String> params);

    // 获取广告
    @GET("https://api.holiday.example/api/web/index.php/home/advertising")
    Observable<ResponseBean<ArticleInfo>> getAdvertising();

    // 获取广告详情
    @GET("https://api.holiday.example/api/web/index.php/home/addetail?")
    Observable<ResponseBean<ResponeContent>> getAdDetail(@QueryMap Map<String,String> params);

    // 获取首页推荐更多列表
    @GET("https://api.holiday.example/api/web/index.php/home/mainmore?")
    Observable<ResponseBean<ResponeHomeHot>> getHomeMainMore(@QueryMap Map<String,String> params);

    // 注册
    @Multipart
    @POST("user/register")
    Observable<ResponseBean<JSONObject>> register(@PartMap Map<String, RequestBody> params);

    // 首页推荐活动
    @GET("https://api.holiday.example/api/web/index.php/home/main?")
    Observable<ResponseBean<HomeResponse>> getHomeMain();

    // 发布活动
    @Multipart
    @POST("activity/release")
    Observable<ResponseBean<PaymentInfo>> releaseActivity(@PartMap Map<String, RequestBody> params);

    // 获取每日积分
    @GET("https://api.holiday.example/api/web/index.php/user/integraldaily?")
    Observable<ResponseBean<IntegralResponse>> getIntegralDaily(@QueryMap Map<String,String> params);

    // 写评论
    @FormUrlEncoded
    @POST("home/writecomment")
    Observable<ResponseBean<JSONObject>> writeComment(@FieldMap Map<String, String> params);

    // 获取评论列表
    @GET ("https://api.holiday.example/api/web/index.php/home/activitycomment?")
    Observable<ResponseBean<CommentPageResponse>> getActivityComment(@QueryMap Map<String,String> params);


    /**
     * Reads the apply list for the parameters given in the map and parses the reply into
     * ActivityListResponse.
     */
    @GET("https://api.holiday.example/api/web/index.php/home/applylist?")
    Observable<ResponseBean<ActivityListResponse>> getApplyList(@QueryMap Map<String,String> params);

    // 确定报名
    @FormUrlEncoded
    @POST("home/applyconfirmpost")
    Observable<ResponseBean<JSONObject>> confirmApply(@FieldMap Map<String, String> params);
    /**
     * Shares the applyconfirm path stem with confirmApply: this GET reads an ActivitySummary,
     * while confirmApply posts form fields to applyconfirmpost and gets only a JSONObject back.
     */
    @GET("https://api.holiday.example/api/web/index.php/home/applyconfirmget?")
    Observable<ResponseBean<ActivitySummary>> getApplyConfirm(@QueryMap Map<String, String> params);

    /**
     * Sends its parameters as a form body rather than a query string and parses the reply into
     * VersionInfo.
     */
    @FormUrlEncoded
    @POST("user/checkupdate")
    Observable<ResponseBean<VersionInfo>> checkUpdate(@FieldMap Map<String, String> params);

    // 取消报名
    @GET("https://api.holiday.example/api/web/index.php/home/applycancel?")
    Observable<ResponseBean<JSONObject>> cancelApply(@QueryMap Map<String, String> params);

    // 获取收货地址
    @GET("https://api.holiday.example/api/web/index.php/mall/shippingaddress?")
    Observable<ResponseBean<ResponeAddressList>> getShippingAddress(@QueryMap Map<String,String>params);

    // 收货地址编辑
    @FormUrlEncoded
    @POST("mall/shippingaddress_addedit")
    Observable<ResponseBean<JSONObject>> editShippingAddress(@FieldMap Map<String, String> params);

    // 删除收货地址
    @GET("https://api.holiday.example/api/web/index.php/mall/shippingaddressdelete?")
    Observable<ResponseBean<JSONObject>> deleteShippingAddress(@QueryMap Map<String, String> params);

    // 获取活动详情
    @GET("https://api.holiday.example/api/web/index.php/home/activitydetail?")
    Observable<ResponseBean<ActivityDetailResponse>> getActivityDetail(@QueryMap Map<String, String> params);

    // 点赞活动
    @GET("https://api.holiday.example/api/web/index.php/my/activitylike?")
    Observable<ResponseBean<JSONObject>> likeActivity(@QueryMap Map<String, String> params);

    // 取消赞
    @Multipart
    @POST("my/activitylikecancel")
    Observable<ResponseBean<JSONObject>> cancelActivityLike(@PartMap Map<String, RequestBody> params);

    // 删除评论
    @GET("https://api.holiday.example/api/web/index.php/home/commentdel?")
    Observable<ResponseBean<JSONObject>> deleteComment(@QueryMap Map<String, String> params);

    // 新建商城订单
    @GET("https://api.holiday.example/api/web/index.php/mall/createorder?")
    Observable<ResponseBean<JSONObject>> createOrder(@QueryMap Map<String, String> params);

    // 商品详情
    @GET("https://api.holiday.example/api/web/index.php/mall/gooddetail?")
    Observable<ResponseBean<GoodsDetail>> getGoodDetail(@QueryMap Map<String, String> params);

    // 删除活动
    @GET("https://api.holiday.example/api/web/index.php/home/activitydel?")
    Observable<ResponseBean<JSONObject>> deleteActivity(@QueryMap Map<String, String> params);

    // 确认订单
    @GET("https://api.holiday.example/api/web/index.php/mall/confirmorder?")
    Observable<ResponseBean<ExchangeDetailResponse>> confirmOrder(@QueryMap Map<String, String> params);

    // 积分兑换
    @GET("https://api.holiday.example/api/web/index.php/mall/redeem?")
    Observable<ResponseBean<ResponePointChange>> redeem(@QueryMap Map<String, String> params);

    // 积分记录
    @GET("https://api.holiday.example/api/web/index.php/mall/integralrecord?")
    Observable<ResponseBean<ResponePonitList>> getIntegralRecord(@QueryMap Map<String, String> params);

    // 商城首页
    @GET("https://api.holiday.example/api/web/index.php/mall/home")
    Observable<ResponseBean<ResponeMallHome>> getMallHome(@QueryMap Map<String, String> params);

    // 获取个人主页信息
    @GET("https://api.holiday.example/api/web/index.php/my/home?")
    Observable<ResponseBean<ResponePerson>>getPersonHome(@QueryMap Map<String,String> params);

    // 查找用户
    @GET("https://api.holiday.example/api/web/index.php/my/finduser?")
    Observable<ResponseBean<ResponePerson>>findUser(@QueryMap Map<String,String> params);

    // 积分明细
    @GET("https://api.holiday.example/api/web/index.php/my/integralgain?")
    Observable<ResponseBean<NewsResponse>>getIntegralGain(@QueryMap Map<String,String> params);

    // 申请活动记录
    @GET("https://api.holiday.example/api/web/index.php/my/activitybypage?")
    Observable<ResponseBean<ResponeUserAtyList>>getActivityByPage(@QueryMap Map<String,String> params);

    // 我点赞的活动列表
    @GET("https://api.holiday.example/api/web/index.php/my/activitylikerecord?")
    Observable<ResponseBean<ResponeLikeList>>getActivityLikeRecord(@QueryMap Map<String,String> params);

    // 关注记录
    @GET("https://api.holiday.example/api/web/index.php/my/attentionrecord?")
    Observable<ResponseBean<ResponeAttentionList>>getAttentionRecord(@QueryMap Map<String,String> params);

    // 关注/取消关注
    @GET("https://api.holiday.example/api/web/index.php/my/attention?")
    Observable<ResponseBean<AttentionResponse>>getAttention(@QueryMap Map<String,String> params);

    // 退出登录
    @GET("https://api.holiday.example/api/web/index.php/user/loginout?")
    Observable<ResponseBean<JSONObject>>logout(@QueryMap Map<String,String> params);

    // 获取个人信息
    @GET("https://api.holiday.example/api/web/index.php/my/personaldata?")
    Observable<ResponseBean<UserProfile>>getPersonalData(@QueryMap Map<String,String> params);

    // 修改个人信息
    @Multipart
    @POST("my/personaldata")
    Observable<ResponseBean<Object>>updatePersonalData(@PartMap Map<String,RequestBody>map);

    // 意见反馈
    @Multipart
    @POST("my/feedback")
    Observable<ResponseBean<JSONObject>>sendFeedback(@PartMap Map<String,RequestBody>map);


    // 积分明细接口
    @GET("https://api.holiday.example/api/web/index.php/my/integralgain?")
    Observable<ResponseBean<RewardListResponse>>getIntegralGainRecord(@QueryMap Map<String,String> params);


}
