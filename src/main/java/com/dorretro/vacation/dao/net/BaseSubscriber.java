/*
 * Turns each ResponseBean from an ApiService call into one of two callbacks. onNext hands the bean
 * to handleResponse, which calls onSuccess with its data and message when the server reports
 * success. Server-reported failures and transport or parsing errors both end in onError, which
 * maps them to a message for onFailure.
 */
package com.dorretro.vacation.dao.net;

import android.net.ParseException;

import com.dorretro.vacation.dao.net.respone.ResponseBean;
import com.dorretro.vacation.util.LogUtil;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<ResponseBean<T>>{


   abstract protected void onSuccess(T t,String msg);
   abstract protected void onFailure(String msg);

    @Override public void onCompleted() {

    }

    @Override public void onNext(ResponseBean<T> responseBean) {
        handleResponse(responseBean);
    }

    @Override public void onError(Throwable e) {
        LogUtil.e("onError: " + e.getClass().getName());
        e.printStackTrace();
        String errorMessage = "未知错误";
        // The first matching type sets the text; for example, an HttpException with status 404
        // yields a message ending in code:404, and anything unmatched keeps the unknown-error
        // text.
        if (e instanceof ConnectException) {
            errorMessage = "网络错误,连接服务器失败!";
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = "网络连接超时,请重试!";
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            errorMessage = "网络错误! code:"  + exception.code();
        } else if (e instanceof BwCateringApi.APIException) {
            errorMessage = ((BwCateringApi.APIException) e).getTipMessage();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            errorMessage = "数据解析错误";

        }

        onFailure(errorMessage);
    }

    public void handleResponse(ResponseBean<T> responseBean) {
        if (responseBean.isSuccess()) {
            onSuccess(responseBean.getData(),responseBean.getMsg());
        } else {
            // A failure reported in the body goes through onError as an APIException, so
            // subclasses handle it on the same path as network errors and receive its tip message.
            onError(new BwCateringApi.APIException(responseBean.getCode(), responseBean.getMsg()));
        }
    }

}
