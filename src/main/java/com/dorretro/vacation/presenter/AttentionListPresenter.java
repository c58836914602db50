/*
 * Fetches a page of the attention list for the given request and hands the view the items as a
 * list of IAttention plus the server total, or the failure message. The view lives in one field,
 * set by the constructor or attachView and cleared by detachView. Both callbacks check it when the
 * reply arrives, so a response that comes after detach is dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IAttention;
import com.dorretro.vacation.contract.AttentionContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.ResponeAttentionList;

import java.util.ArrayList;
import java.util.List;

public class AttentionListPresenter implements AttentionContract.Presenter {
    private AttentionContract.View2 view = null;

    public AttentionListPresenter(AttentionContract.View2 view) {
        this.view = view;
    }

    public void attachView(AttentionContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadAttentionList(AttentionListRequest request) {
        BwCateringApi.getAttentionList(request).subscribe(new ProgressSubscriber<ResponeAttentionList>() {
            @Override
            protected void onSuccess(ResponeAttentionList mPerson, String msg) {
                if (view != null) {
                    // The items are copied into a fresh ArrayList typed as IAttention, so the view
                    // gets its own list. getList must not return null, since ArrayList.addAll
                    // throws NullPointerException on null.
                    List<IAttention> homeHotList = new ArrayList<>();
                    homeHotList.addAll(mPerson.getList());
                    // The count passed is getTotal from the response, not the size of the copied
                    // list, and the two are not compared.
                    view.onListLoaded(homeHotList, mPerson.getTotal());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }
        });
    }

    @Override
    public void detachView(AttentionContract.View2 detachedView) {
        // Clears the view whatever argument is passed.
        this.view = null;
    }
}
