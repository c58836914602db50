/*
 * Publishes an activity through BwCateringApi.publishActivity and passes the returned PaymentInfo,
 * or the failure message, to the attached View2. On success it logs the charge info and need-pay
 * value, and on failure it logs the message. The view field is read when a callback runs; setView
 * replaces it and detachView clears it, after which outcomes are only logged.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.ActivityPublishContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivityPublishRequest;
import com.dorretro.vacation.dao.net.respone.PaymentInfo;
import com.dorretro.vacation.util.LogUtil;
import com.dorretro.vacation.util.ToastUtil;

public class PublishPresenter implements ActivityPublishContract.Presenter {

    private ActivityPublishContract.View2 view = null;

    public PublishPresenter(ActivityPublishContract.View2 view){
        this.view = view;
    }

    public void setView(ActivityPublishContract.View2 view) {
        this.view = view;
    }

    @Override
    public void publishActivity(ActivityPublishRequest request) {
        BwCateringApi.publishActivity(request).subscribe(new ProgressSubscriber<PaymentInfo>() {
            @Override
            protected void onSuccess(PaymentInfo result, String token) {
                // The logging runs before the view check, so it happens even when no view is
                // attached.
                LogUtil.log("curTopAty:发布成功22 "+result.getChargeInfo());
                LogUtil.log("curTopAty:发布成功22 "+result.getNeedPay());
                if (view != null)
                    view.onSuccess(result);
            }

            @Override
            protected void onFailure(String msg) {
                // The failure message is logged whether or not a view is attached.
                LogUtil.log("curTopAty:发布失败22 "+msg);
                if (view != null)
                    view.onFailure(msg);
            }
        });
    }

    private void handleError(Throwable paramThrowable) {
        if (paramThrowable instanceof BwCateringApi.TipMessageProvider) {
            String str = ((BwCateringApi.TipMessageProvider) paramThrowable).getTipMessage();
            ToastUtil.show(str);
        } else {
            ToastUtil.show("登录失败 " + paramThrowable.getMessage());
        }
        if (view != null)
            view.onFailure(paramThrowable.getMessage()+ "");
    }

    @Override
    public void detachView(ActivityPublishContract.View2 view) {
        // The argument is ignored; the field is cleared whichever view is passed.
        this.view = null;
    }
}
