/*
 * Presenter loads a page of users from an AttentionListRequest; the view gets IUserList items with
 * the PageInfo for paging, or an error message through onError.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.IUserList;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

public interface UserListContract {

    interface Presenter {

        void loadUserList(AttentionListRequest req);

        void detachView(View2 view);
    }

    interface View2 {

        void onListLoaded(List<IUserList> iUserList ,PageInfo pageInfo);

        void onError(String msg);

    }
}
