/*
 * Loads a page of a user's activities through BwCateringApi.getUserActivityList with an
 * AttentionListRequest and hands the view a List<IUserList> plus the page value from
 * ResponeUserAtyList. The callbacks read the view field when they run, so a setView or detachView
 * call before the answer arrives changes who is told or stops the view from being told.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IUserList;
import com.dorretro.vacation.contract.UserListContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.ResponeUserAtyList;

import java.util.ArrayList;
import java.util.List;

public class UserListPresenter implements UserListContract.Presenter {

    private UserListContract.View2 view = null;

    public UserListPresenter(UserListContract.View2 view){
        this.view = view;
    }

    public void setView(UserListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadUserList(AttentionListRequest request) {
        BwCateringApi.getUserActivityList(request).subscribe(new ProgressSubscriber<ResponeUserAtyList>() {
            @Override
            protected void onSuccess(ResponeUserAtyList result, String token) {
                if(view != null){
                    // The items are copied into a new List<IUserList>, so the view gets a list
                    // typed as the interface and separate from the response's own list.
                    List<IUserList> list = new ArrayList<>();
                    list.addAll(result.getList());
                    view.onListLoaded(list,result.getPage());
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onError(msg);
                }
            }
        });
    }
    @Override
    public void detachView(UserListContract.View2 view) {
        this.view = null;
    }
}
