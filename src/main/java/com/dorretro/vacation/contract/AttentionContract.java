/*
 * Presenter loads a page of the attention list from an AttentionListRequest; the view gets
 * IAttention items with their PageInfo, or a message through showMessage.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IAttention;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

public interface AttentionContract {

    interface Presenter {

        void loadAttentionList(AttentionListRequest rep);

        void detachView(View2 view);
    }

    interface View2 {

        void onListLoaded(List<IAttention> iAttention ,PageInfo pageInfo);
        void showMessage(String msg);

    }
}
