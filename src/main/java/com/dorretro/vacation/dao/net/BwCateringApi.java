/*
 * Wraps the backend endpoints reached through ApiManager's service as static methods that return
 * RxJava 1 Observables. Each method copies fields from a request object into a parameter map and
 * passes that map to the matching service method. The map holds plain strings for form calls, or
 * OkHttp RequestBody parts for multipart calls. Most methods then apply ResponseTransformer, so
 * the network work runs on the io scheduler and results arrive on the Android main thread, still
 * wrapped in ResponseBean. The two login methods instead go through unwrapResponse. It strips the
 * envelope and turns failures into APIException or NetworkException, both of which expose
 * getTipMessage for display.
 */
package com.dorretro.vacation.dao.net;

import android.text.TextUtils;
import android.util.Log;

import com.dorretro.vacation.dao.net.request.ActivityDetailRequest;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.request.ActivityPublishRequest;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.AddressRequest2;
import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.request.BindRequest;
import com.dorretro.vacation.dao.net.request.ChangeRequest;
import com.dorretro.vacation.dao.net.request.CommentContentRequest;
import com.dorretro.vacation.dao.net.request.CommentListRequest;
import com.dorretro.vacation.dao.net.request.CommentReplyRequest;
import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.request.MallHomeRequest;
import com.dorretro.vacation.dao.net.request.ProfileUpdateRequest;
import com.dorretro.vacation.dao.net.request.RegisterRequest;
import com.dorretro.vacation.dao.net.request.RegistrationRequest;
import com.dorretro.vacation.dao.net.request.ThirdLoginRequest;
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
import com.dorretro.vacation.util.ImageFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 接口封装
 */
public class BwCateringApi {


    /**
     * Error for a null or unparsable response; type holds one of the three TYPE_ constants, and
     * unwrapResponse only ever raises TYPE_DATA_PARSE_ERROR.
     */
    public static class NetworkException extends Exception implements BwCateringApi.TipMessageProvider {
        /**
         * Type codes used to tell failure kinds apart: 1 no network, 2 timeout, 3 parse error, as
         * named.
         */
        public static final int TYPE_NO_NETWORK = 1;
        public static final int TYPE_NETWORK_TIMEOUT = 2;
        public static final int TYPE_DATA_PARSE_ERROR = 3;

        public int type;
        /**
         * Kept in its own field and never passed to the Exception constructor, so the inherited
         * getMessage() returns null; only getTipMessage and the field itself give this text.
         */
        public String message;

        public NetworkException(int type, String message) {
            this.type = type;
            this.message = message;
        }

        @Override
        public String getTipMessage() {
            return message;
        }
    }

    /**
     * Plain concatenation onto UPLOAD_URL, which already ends in a slash: "a.jpg" is appended
     * directly, while "/a.jpg" would give a doubled slash; nothing is URL-encoded.
     */
    public static String getUploadUrl(String imgName) {
        final String ext = ApiUrls.UPLOAD_URL + imgName;
        return ext;
    }

    /**
     * Error for an envelope the server marked unsuccessful; code and message come straight from
     * that ResponseBean.
     */
    public static class APIException extends Exception implements BwCateringApi.TipMessageProvider {
        public int code;
        public String message;

        /**
         * Unlike NetworkException, this class overrides getMessage and toString, so logs and the
         * standard exception message both show the server's text.
         */
        public APIException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getTipMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "APIException{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * Implemented by both exception types here, so a single error handler can read a display
     * message without checking which type it received.
     */
    public interface TipMessageProvider {
        String getTipMessage();
    }

    /*
     * 解包响应：成功时发出数据，失败时发出 APIException，响应为空时发出 NetworkException
     */
    @Deprecated
    public static <T> Observable<T> unwrapResponse(Observable<ResponseBean<T>> observable) {
        // Subscribes upstream on io, and for each envelope emits either the inner data or an
        // error; the final observeOn moves all callbacks onto the Android main thread.
        return observable.subscribeOn(Schedulers.io()).flatMap(new Func1<ResponseBean<T>, Observable<T>>() {
            @Override
            public Observable<T> call(final ResponseBean<T> response) {
                // A fresh inner Observable is created per envelope, so flatMap merges at most one
                // value or one error from each response into the outer stream.
                return Observable.create(new Observable.OnSubscribe() {
                    @Override
                    public void call(Object objectSubscriber) {
                        // OnSubscribe is used raw, so the subscriber arrives as Object and is cast
                        // here before the typed emit method runs.
                        emit((Subscriber)objectSubscriber);
                    }

                    public void emit(Subscriber<? super T> subscriber) {
                        // A null envelope becomes a data-parse NetworkException, and onCompleted
                        // is not called on this branch.
                        if (response == null) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(new NetworkException(NetworkException.TYPE_DATA_PARSE_ERROR, "解析json错误或者服务器返回空的json"));
                            }
                        } else {
                            // Each isUnsubscribed check stops delivery to a subscriber that
                            // unsubscribed between steps.
                            if (!subscriber.isUnsubscribed()) {
                                // isSuccess alone picks the branch; on success only getData is
                                // passed on, so the code and message of a successful envelope are
                                // dropped.
                                if (response.isSuccess()) {
                                    subscriber.onNext(response.getData());
                                } else {
                                    // On failure the server's code and message move into
                                    // APIException, so onError handlers can branch on the numeric
                                    // code.
                                    subscriber.onError(new APIException(response.getCode(), response.getMessage()));
                                }
                            }
                            // After a successful onNext this ends the inner stream, so flatMap can
                            // complete once upstream completes.
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    }

                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Credentials go as plain form fields, so no RequestBody wrapping is needed here.
     */
    public static Observable<LoginResponse> login(LoginRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("username", request.getUsername());
        params.put("password", request.getPassword());

        // Goes through unwrapResponse, so subscribers get the bare LoginResponse, or an
        // APIException in onError when the server reports failure.
        return unwrapResponse(ApiManager.getInstance().getApiService().login(params));
    }
    /*
       * 微信登录
       */
    public static Observable<LoginResponse> wechatLogin(ThirdLoginRequest request) {
        // The four identity fields are always put into the map, even when a getter returns null;
        // the profile fields below are added only when non-null, so their keys are absent rather
        // than null.
        Map<String, String> params = new HashMap<>();
        params.put("openid", request.getOpenid());
        params.put("nickname", request.getNickname());
        params.put("headimgurl", request.getHeadimgurl());
        params.put("unionid", request.getUnionid());
        if (request.getSex() != null)
            params.put("sex", request.getSex());
        if (request.getCountry() != null)
            params.put("country", request.getCountry());
        if (request.getCity() != null)
            params.put("city", request.getCity());
        if (request.getProvince() != null)
            params.put("province", request.getProvince());

        // Unwrapped the same way as login, so both login paths hand subscribers the same
        // LoginResponse type and error handling.
        return unwrapResponse(ApiManager.getInstance().getApiService().loginWeixin(params));
    }

    /**
     * Returns the raw envelope: unlike the login methods, both success and server-side failure
     * arrive through onNext, and the caller must inspect the ResponseBean itself.
     */
    public static Observable<ResponseBean<JSONObject>> logout(AddressRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().logout(params).compose(new ResponseTransformer<JSONObject>());
    }


    //手机验证码
    public static Observable<ResponseBean<JSONObject>> sendVerifyCode(AddressRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        params.put("phone", request.getPhone());
        return ApiManager.getInstance().getApiService().sendMessage(params).compose(new ResponseTransformer<JSONObject>());
    }

    /*
    * 商城首页
    * */
    public static Observable<ResponseBean<ResponeMallHome>> getMallHome(MallHomeRequest request) {
        final Map<String, String> params = new HashMap<>();
        // The token is optional here: when it is null or empty the key is left out entirely,
        // whereas most methods send it unconditionally.
        if (!TextUtils.isEmpty(request.getAccessToken()))
            params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().getMallHome(params)
                .compose(new ResponseTransformer<ResponeMallHome>());
    }

    /**
     * Takes no parameters; like every compose call here, ResponseTransformer only sets the threads
     * and leaves the envelope intact.
     */
    public static Observable<ResponseBean<IntegralDeductionResponse>> getReleaseInit() {
        return ApiManager.getInstance().getApiService().getReleaseInit().compose(new ResponseTransformer<IntegralDeductionResponse>());
    }

    /*
       * 服务协议
       */
    public static Observable<ResponseBean<ResponeAgreement>> getAgreement() {
        return ApiManager.getInstance().getApiService().getAgreement()
                .compose(new ResponseTransformer<ResponeAgreement>());
    }

    public static Observable<ResponseBean<VersionInfo>> checkUpdate() {
        // Takes no request; the token entry is set from a constant here rather than read from any
        // caller or session state.
        Map<String, String> params = new HashMap<>();
        String token = "";
        params.put("access-token", token);
        return ApiManager.getInstance().getApiService().checkUpdate(params).compose(new ResponseTransformer<VersionInfo>());
    }


    public static Observable<ResponseBean<JSONObject>> verifyRealName(BindRequest request) {
        // Multipart text parts: RequestBody.create with a null media type sends each part without
        // a Content-Type, and it reads the string's bytes, so every getter here must return
        // non-null.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("access-token", RequestBody.create(null, request.getAccessToken()));
        params.put("phone", RequestBody.create(null, request.getPhone()));
        params.put("realname", RequestBody.create(null, request.getRealname()));
        params.put("code", RequestBody.create(null, request.getCode()));
        return ApiManager.getInstance().getApiService().bindRealName(params)
                .compose(new ResponseTransformer<JSONObject>());
    }

    /*
   * 创建订单
   */
    public static Observable<ResponseBean<JSONObject>> createOrder(ChangeRequest request) {
        // goodId, addressId and count are converted with String.valueOf and sent as decimal text,
        // e.g. a count of 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        params.put("good_id", String.valueOf(request.getGoodId()));
        params.put("address_id", String.valueOf(request.getAddressId()));
        params.put("count", String.valueOf(request.getCount()));
        return ApiManager.getInstance().getApiService().createOrder(params).compose(new ResponseTransformer<JSONObject>());
    }

    /*
     * 发布活动
     */
    public static Observable<ResponseBean<PaymentInfo>> publishActivity(ActivityPublishRequest request) {
        // Each text part is created with a null media type; from city onward the values pass
        // through String.valueOf first, so a null object there is sent as the text "null" instead
        // of failing.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("access-token", RequestBody.create(null, request.getAccessToken()));
        params.put("cid", RequestBody.create(null, request.getCid()));
        params.put("is_online", RequestBody.create(null, request.getIsOnline()));
        params.put("title", RequestBody.create(null, request.getTitle()));
        params.put("phone", RequestBody.create(null, request.getPhone()));
        params.put("sponsor", RequestBody.create(null, request.getSponsor()));
        params.put("whether_check", RequestBody.create(null, request.getWhetherCheck()));
        params.put("activity_start", RequestBody.create(null, request.getActivityStart()));
        params.put("activity_end", RequestBody.create(null, request.getActivityEnd()));
        params.put("can_participants", RequestBody.create(null, request.getCanParticipants()));
        params.put("personlimit", RequestBody.create(null, request.getPersonLimit()));
        params.put("province", RequestBody.create(null, request.getProvince()));
        params.put("city", RequestBody.create(null, String.valueOf(request.getCity())));
        params.put("district", RequestBody.create(null, String.valueOf(request.getDistrict())));
        params.put("location", RequestBody.create(null, String.valueOf(request.getLocation())));
        // Coordinates are sent as their Java text form; for example, a double 30.5 becomes "30.5".
        params.put("lat", RequestBody.create(null, String.valueOf(request.getLat())));
        params.put("lng", RequestBody.create(null, String.valueOf(request.getLng())));
        params.put("activitycost", RequestBody.create(null, String.valueOf(request.getActivityCost())));
        params.put("apply_start", RequestBody.create(null, String.valueOf(request.getApplyStart())));
        params.put("apply_end", RequestBody.create(null, String.valueOf(request.getApplyEnd())));
        params.put("activitydetail", RequestBody.create(null, String.valueOf(request.getActivityDetail())));

        // 文件名拼进表单字段名，使其作为文件部分上传
        if (request.getActivityGraph() != null) {
            final String fileName = request.getActivityGraph().getName();
            // The media type is "image/" followed by the extension ImageFileUtil derives from the
            // name; the File is the body and is read when the request is written, so it must still
            // exist then.
            final RequestBody body = RequestBody.create(MediaType.parse("image/" + ImageFileUtil.getExtension(fileName)), request.getActivityGraph());
            // Worked example: for pic.png the key becomes activitygraph"; filename="pic.png,
            // which, once placed inside name="..." quotes, reads as name="activitygraph";
            // filename="pic.png".
            String cleanName = "activitygraph\"; filename=\"" + fileName;
            params.put(cleanName, body);
        }

        // getPictureGroup must not be null; each entry is treated as a file path and wrapped in a
        // File.
        if (request.getPictureGroup().size() != 0) {
            for (int i = 0; i < request.getPictureGroup().size(); i++) {
                File file = new File(request.getPictureGroup().get(i));
                final String fileName = file.getName();
                final RequestBody body = RequestBody.create(MediaType.parse("image/" + ImageFileUtil.getExtension(fileName)), file);
                // Every picture shares the picturegroup[] prefix, so keys differ only by file
                // name; two paths ending in the same name give equal keys, and the later one
                // replaces the earlier in the HashMap.
                String cleanName = "picturegroup[]\"; filename=\"" + fileName;
                // Because params is a HashMap, parts are not kept in pictureGroup's list order.
                params.put(cleanName, body);
            }
        }

        return ApiManager.getInstance().getApiService().releaseActivity(params)
                .compose(new ResponseTransformer<PaymentInfo>());
    }

    /*
         * 个人主页
         */
    public static Observable<ResponseBean<ResponePerson>> getPersonInfo(AddressRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().getPersonHome(params).compose(new ResponseTransformer<ResponePerson>());
    }


    public static Observable<ResponseBean<IntegralResponse>> getDailyIntegral(AddressRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().getIntegralDaily(params).compose(new ResponseTransformer<IntegralResponse>());
    }

    /*
        * 广告详情
        */
    public static Observable<ResponseBean<ResponeContent>> getAdDetail(ActivityDetailRequest request) {
        // Only the id is sent, as text, with no access token.
        final Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().getAdDetail(params).compose(new ResponseTransformer<ResponeContent>());
    }

    /**
     * Result type is NewsResponse, while the service method called is getIntegralGain; the
     * ResponseTransformer type argument must match the envelope type that service method declares.
     */
    public static Observable<ResponseBean<NewsResponse>> getMessageList(AddressRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().getIntegralGain(params).compose(new ResponseTransformer<NewsResponse>());
    }

    /**
     * Fetches a user by uid and also sends the caller's token; it returns the same ResponePerson
     * type as getPersonInfo.
     */
    public static Observable<ResponseBean<ResponePerson>> getUserProfileById(AttentionActionRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(request.getUid()));
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().findUser(params).compose(new ResponseTransformer<ResponePerson>());
    }




    /*
       * 个人资料
       */
    public static Observable<ResponseBean<UserProfile>> getPersonalData(AddressRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().getPersonalData(params).compose(new ResponseTransformer<UserProfile>());
    }

    /**
     * Multipart for just two text fields, with the key named id, while likeActivity sends the same
     * id as activity_id in a form map; each endpoint needs its own field name.
     */
    public static Observable<ResponseBean<JSONObject>> cancelActivityLike(ActivityDetailRequest2 request) {
        final Map<String, RequestBody> params = new HashMap<>();
        params.put("access-token", RequestBody.create(null, request.getAccessToken()));
        params.put("id", RequestBody.create(null, String.valueOf(request.getId())));
        return ApiManager.getInstance().getApiService().cancelActivityLike(params)
                .compose(new ResponseTransformer<JSONObject>());
    }

    public static Observable<ResponseBean<JSONObject>> likeActivity(ActivityDetailRequest2 request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        params.put("activity_id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().likeActivity(params)
                .compose(new ResponseTransformer<JSONObject>());
    }

    public static Observable<ResponseBean<JSONObject>> sendFeedback(CommentContentRequest request) {
        final Map<String, RequestBody> params = new HashMap<>();
        params.put("access-token", RequestBody.create(null, request.getAccessToken()));
        params.put("content", RequestBody.create(null, request.getContent()));
        return ApiManager.getInstance().getApiService().sendFeedback(params)
                .compose(new ResponseTransformer<JSONObject>());
    }

    /*
        * 评论回复
        */
    public static Observable<ResponseBean<JSONObject>> replyComment(CommentReplyRequest request) {
        // String.valueOf turns a null token or null content into the four-letter text "null", so
        // the key is still sent rather than omitted.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("content", String.valueOf(request.getContent()));
        return ApiManager.getInstance().getApiService().writeComment(params)
                .compose(new ResponseTransformer<JSONObject>());
    }

    public static Observable<ResponseBean<ResponeLikeList>> getLikeList(AttentionListRequest request) {
        // Token and page number go as text; the page value is sent exactly as the request holds
        // it, with no adjustment here.
        Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("page", String.valueOf(request.getPage()));
        return ApiManager.getInstance().getApiService().getActivityLikeRecord(params)
                .compose(new ResponseTransformer<ResponeLikeList>());
    }

    //用户的活动，uid 为 0 时不传
    public static Observable<ResponseBean<ResponeUserAtyList>> getUserActivityList(AttentionListRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        // type is always sent, unlike uid below.
        params.put("type", String.valueOf(request.getType()));
        params.put("page", String.valueOf(request.getPage()));
        if (request.getUid() != 0)
            params.put("uid", String.valueOf(request.getUid()));
        return ApiManager.getInstance().getApiService().getActivityByPage(params)
                .compose(new ResponseTransformer<ResponeUserAtyList>());
    }

    /*
        * 报名列表
        */
    public static Observable<ResponseBean<ActivityListResponse>> getApplyList(ActivityDetailRequest2 request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().getApplyList(params)
                .compose(new ResponseTransformer<ActivityListResponse>());
    }

    /**
     * Sends only the token and the target uid; no follow or unfollow flag is included, and the
     * outcome comes back in AttentionResponse.
     */
    public static Observable<ResponseBean<AttentionResponse>> toggleAttention(AttentionActionRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("uid", String.valueOf(request.getUid()));
        return ApiManager.getInstance().getApiService().getAttention(params)
                .compose(new ResponseTransformer<AttentionResponse>());
    }

    /**
     * Comments are paged: id selects the activity and page is passed through as text.
     */
    public static Observable<ResponseBean<CommentPageResponse>> getActivityComments(ActivityDetailRequest2 request) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("page", String.valueOf(request.getPage()));
        return ApiManager.getInstance().getApiService().getActivityComment(params)
                .compose(new ResponseTransformer<CommentPageResponse>());
    }

    /*
       * 积分记录
       */
    public static Observable<ResponseBean<ResponePonitList>> getPointList(AttentionListRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("page", String.valueOf(request.getPage()));
        return ApiManager.getInstance().getApiService().getIntegralRecord(params).
                compose(new ResponseTransformer<ResponePonitList>());
    }

    public static Observable<ResponseBean<ResponePointChange>> getPointChanges(AttentionListRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("page", String.valueOf(request.getPage()));
        return ApiManager.getInstance().getApiService().redeem(params).compose(new ResponseTransformer<ResponePointChange>());
    }



    /*
       * 关注记录
       */
    public static Observable<ResponseBean<ResponeAttentionList>> getAttentionList(AttentionListRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("type", String.valueOf(request.getType()));
        params.put("page", String.valueOf(request.getPage()));
        return ApiManager.getInstance().getApiService().getAttentionRecord(params)
                .compose(new ResponseTransformer<ResponeAttentionList>());
    }

    /**
     * The caller's lat and lng travel with the id, each converted by String.valueOf.
     */
    public static Observable<ResponseBean<ActivityDetailResponse>> getActivityDetail(ActivityDetailRequest2 request) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("lat", String.valueOf(request.getLat()));
        params.put("lng", String.valueOf(request.getLng()));
        return ApiManager.getInstance().getApiService().getActivityDetail(params)
                .compose(new ResponseTransformer<ActivityDetailResponse>());
    }

    /*
      * 报名状态
      */
    public static Observable<ResponseBean<ActivitySummary>> getActivityStatus(ActivityDetailRequest2 request) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        params.put("access-token", String.valueOf(request.getAccessToken()));
        return ApiManager.getInstance().getApiService().getApplyConfirm(params).compose
                (new ResponseTransformer<ActivitySummary>());
    }

    /*
       * 地址管理
       */

    public static Observable<ResponseBean<ResponeAddressList>> getAddressList(AddressRequest request) {
        // Single-key request; String.valueOf means a missing token is sent as the text "null".
        Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        return ApiManager.getInstance().getApiService().getShippingAddress(params).compose(new ResponseTransformer<ResponeAddressList>());
    }

    /*
       * 报名提交
       */
    public static Observable<ResponseBean<JSONObject>> submitRegistration(RegistrationRequest request) {
        // All five fields go through String.valueOf, so none is ever omitted, and nulls arrive as
        // "null".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("realname", String.valueOf(request.getRealname()));
        params.put("phone", String.valueOf(request.getPhone()));
        params.put("personnum", String.valueOf(request.getPersonnum()));
        return ApiManager.getInstance().getApiService().confirmApply(params).compose(new ResponseTransformer<JSONObject>());
    }

    /*
       * 取消报名
       */
    public static Observable<ResponseBean<JSONObject>> cancelRegistration(RegistrationRequest request) {
        // Uses the same RegistrationRequest type as submitRegistration but reads only the id and
        // the token.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        params.put("access-token", String.valueOf(request.getAccessToken()));
        return ApiManager.getInstance().getApiService().cancelApply(params).compose(new ResponseTransformer<JSONObject>());
    }

    public static Observable<ResponseBean<RewardListResponse>> getIntegralRules(AddressRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        return ApiManager.getInstance().getApiService().getIntegralGainRecord(params).compose(new ResponseTransformer<RewardListResponse>());
    }

    /*
      * 保存修改地址
      * */
    public static Observable<ResponseBean<JSONObject>> saveAddress(AddressRequest2 request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", request.getAccessToken());
        // The id key is added only when the request carries a non-empty id; every other field is
        // put unconditionally, including null values.
        if (!TextUtils.isEmpty(request.getId()))
            params.put("id", request.getId());
        params.put("client_name", request.getClientName());
        params.put("client_phone", request.getClientPhone());
        params.put("province", request.getProvince());
        params.put("city", request.getCity());
        params.put("district", request.getDistrict());
        params.put("exact_location", request.getExactLocation());
        params.put("is_default", request.getIsDefault());
        return ApiManager.getInstance().getApiService().editShippingAddress(params).compose(new ResponseTransformer<JSONObject>());
    }


    private String toStringSafe(final Object o) {
        if (o == null) {
            return "";
        }
        return o.toString();
    }

    //修改个人资料
    public static Observable<ResponseBean<Object>> updateProfile(ProfileUpdateRequest request) {
        // Each optional profile field is added only when non-empty, so an empty string in the
        // request leaves that key out of the upload entirely.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("access-token", RequestBody.create(null, request.getAccessToken()));
        if (!TextUtils.isEmpty(request.getNickname())) {
            params.put("nickname", RequestBody.create(null, request.getNickname()));
        }
        if (!TextUtils.isEmpty(request.getGender())) {
            params.put("gender", RequestBody.create(null, request.getGender()));
        }
        if (!TextUtils.isEmpty(request.getBirthday())) {
            params.put("birthday", RequestBody.create(null, request.getBirthday()));
        }
        if (!TextUtils.isEmpty(request.getProvince())) {
            params.put("province", RequestBody.create(null, request.getProvince()));
        }
        if (!TextUtils.isEmpty(request.getCity())) {
            params.put("city", RequestBody.create(null, request.getCity()));
        }
        if (!TextUtils.isEmpty(request.getDistrict())) {
            params.put("district", RequestBody.create(null, request.getDistrict()));
        }
        if (!TextUtils.isEmpty(request.getLat())) {
            params.put("lat", RequestBody.create(null, request.getLat()));
        }
        if (!TextUtils.isEmpty(request.getLng())) {
            params.put("lng", RequestBody.create(null, request.getLng()));
        }
        if (!TextUtils.isEmpty(request.getRealName())) {
            params.put("real_name", RequestBody.create(null, request.getRealName()));
        }
        if (!TextUtils.isEmpty(request.getSignature())) {
            params.put("signature", RequestBody.create(null, request.getSignature()));
        }
        // The avatar can come from a File object or from a path; both produce the same key shape,
        // so when both share a file name the path-based part replaces the File part in the map.
        if (request.getAvatarFile() != null) {
            final String fileName = request.getAvatarFile().getName();
            final String ext = fileName;
            // The media type comes from the file name's extension, e.g. a.jpg gives image/ plus
            // whatever ImageFileUtil returns for it.
            final RequestBody body = RequestBody.create(MediaType.parse("image/" + ImageFileUtil.getExtension(ext)), request.getAvatarFile());
            Log.e("获取商品的规格:", "image1File：" + body);
            params.put("avatar\"; filename=\"" + fileName, body);
        }
        if (!TextUtils.isEmpty(request.getAvatarPath())) {
            Log.e("获取商品的规格:", "商品规格" + request.getAvatarPath());
            File file = new File(request.getAvatarPath());
            final String fileName = file.getName();
            final RequestBody body = RequestBody.create(MediaType.parse("image/" + ImageFileUtil.getExtension(fileName)), file);
            String cleanName = "avatar\"; filename=\"" + fileName;
            params.put(cleanName, body);

            Log.e("获取商品的规格:", "商品规格" + body);
        }
        // Uploads the same path a second time under the file_ key prefix, so when a path is given
        // the request carries that image under two field names.
        if (!TextUtils.isEmpty(request.getAvatarPath())) {
            Log.e("获取商品的规格:", "商品规格" + request.getAvatarPath());
            File file = new File(request.getAvatarPath());
            final String fileName = file.getName();
            final RequestBody body = RequestBody.create(MediaType.parse("image/" + ImageFileUtil.getExtension(fileName)), file);
            String cleanName = "file_\"; filename=\"" + fileName;
            params.put(cleanName, body);

            Log.e("获取商品的规格:", "商品规格" + body);
        }

        // Threads are set inline here with the same io and main-thread pairing that
        // ResponseTransformer applies, and the envelope is returned as ResponseBean<Object>.
        return ApiManager.getInstance().getApiService().updatePersonalData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
       * 搜索
       * */

    public static Observable<ResponseBean<ResponeHomeHot>> searchActivities(ActivitySearchRequest request) {
        // String filters are put as-is, so a null value is stored as a null map entry; only page,
        // lat and lng go through String.valueOf.
        Map<String, String> params = new HashMap<>();
        params.put("activity_type", request.getActivityType());
        params.put("search_type", request.getSearchType());
        params.put("is_recommend", request.getIsRecommend());
        params.put("page", String.valueOf(request.getPage()));
        params.put("lat", String.valueOf(request.getLat()));
        params.put("lng", String.valueOf(request.getLng()));
        params.put("use_regions", request.getUseRegions());
        params.put("from", request.getFrom());
        return ApiManager.getInstance().getApiService().getHomeMainMore(params)
                .compose(new ResponseTransformer<ResponeHomeHot>());
    }

    /*
       * 首页信息
       * */
    public static Observable<ResponseBean<HomeResponse>> getHomeMain() {
        return ApiManager.getInstance().getApiService().getHomeMain().compose(new ResponseTransformer<HomeResponse>());
    }

    public static Observable<ResponseBean<ArticleInfo>> getAdvertising() {
        return ApiManager.getInstance().getApiService().getAdvertising()
                .compose(new ResponseTransformer<ArticleInfo>());
    }

    /*
      * 推荐活动列表
      * */
    public static Observable<ResponseBean<ResponeTuijian>> getRecommendActivities(ActivitySearchRequest request) {
        // Builds exactly the same eight-key map as searchActivities but calls getHomeMainParams
        // and returns ResponeTuijian; a change to the filter fields must be made in both places.
        Map<String, String> params = new HashMap<>();
        params.put("activity_type", request.getActivityType());
        params.put("search_type", request.getSearchType());
        params.put("is_recommend", request.getIsRecommend());
        params.put("page", String.valueOf(request.getPage()));
        params.put("lat", String.valueOf(request.getLat()));
        params.put("lng", String.valueOf(request.getLng()));
        params.put("use_regions", request.getUseRegions());
        params.put("from", request.getFrom());
        return ApiManager.getInstance().getApiService().getHomeMainParams(params)
                .compose(new ResponseTransformer<ResponeTuijian>());
    }

    /*
        * 商品详情
        */
    public static Observable<ResponseBean<GoodsDetail>> getGoodDetail(AddressIdRequest request) {
        // Only the goods id is sent, with no token.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().getGoodDetail(params).compose(new ResponseTransformer<GoodsDetail>());
    }

    /*
        * 兑换确认
        */
    public static Observable<ResponseBean<ExchangeDetailResponse>> getConfirmOrder(AddressIdRequest request) {
        // Token and id are both converted with String.valueOf, so a null value is sent as "null".
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().confirmOrder(params).compose(new ResponseTransformer<ExchangeDetailResponse>());
    }

    public static Observable<ResponseBean<JSONObject>> deleteAddress(AddressIdRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().deleteShippingAddress(params).compose(new ResponseTransformer<JSONObject>());
    }

    /**
     * Takes a CommentListRequest even though it deletes an activity; deleteComment below builds
     * the identical token-plus-id map and differs only in the service method it calls.
     */
    public static Observable<ResponseBean<JSONObject>> deleteActivity(CommentListRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().deleteActivity(params)
                .compose(new ResponseTransformer<JSONObject>());
    }

    public static Observable<ResponseBean<JSONObject>> deleteComment(CommentListRequest request) {
        final Map<String, String> params = new HashMap<>();
        params.put("access-token", String.valueOf(request.getAccessToken()));
        params.put("id", String.valueOf(request.getId()));
        return ApiManager.getInstance().getApiService().deleteComment(params)
                .compose(new ResponseTransformer<JSONObject>());
    }


    /*
       * 注册
       */
    public static Observable<ResponseBean<JSONObject>> registerUser(RegisterRequest request) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("username", RequestBody.create(null, request.getUsername()));
        params.put("password", RequestBody.create(null, request.getPassword()));
        // repassword is filled from the same getPassword value, so the two fields always carry
        // identical text; any check that two typed passwords agree must happen before this call.
        params.put("repassword", RequestBody.create(null, request.getPassword()));
        return ApiManager.getInstance().getApiService().register(params).compose(new ResponseTransformer<JSONObject>());
    }

    /**
     * Only assigns threads: subscription on io and delivery on the Android main thread. It does
     * not inspect or unwrap the envelope, and a new instance per call fixes T for the compiler.
     */
    public static class ResponseTransformer<T> implements Observable.Transformer<ResponseBean<T>, ResponseBean<T>> {

        @Override
        public Observable<ResponseBean<T>> call(Observable<ResponseBean<T>> observable) {
            return observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
