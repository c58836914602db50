/*
 * Presenter toggles following through toggleAttention with an AttentionActionRequest; the view
 * gets the AttentionResponse in onActionResult or the error text through showToast.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.respone.AttentionResponse;

public interface AttentionActionContract {
    interface Presenter {
        void toggleAttention(AttentionActionRequest request);

        void detachView(View2 view);


    }

    interface View2 {

        void onActionResult(AttentionResponse attentionResponse);

        void showToast(String strError);


    }
}
