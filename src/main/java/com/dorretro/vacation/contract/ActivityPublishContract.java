package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.ActivityPublishRequest;
import com.dorretro.vacation.dao.net.respone.PaymentInfo;

/**
 * Publishes an activity (activity/release); on success the view receives payment info to continue with payment.
 */
public interface ActivityPublishContract {

    interface Presenter {
        void publishActivity(ActivityPublishRequest rep);

        void detachView(View2 view);
    }


    interface View2 {

        void onSuccess(PaymentInfo paymentInfo);
        void onFailure(String strError);
    }
}
