/*
 * Loads a page of liked items for a LikeContract View2. On success it copies the reply's list into
 * a new List<ILike> and passes it, together with the reply's page, to onLikesLoaded; on failure it
 * passes the error text to showError. Nothing is delivered once detachView has cleared the view,
 * whatever argument detachView is given.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.ILike;
import com.dorretro.vacation.contract.LikeContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.ResponeLikeList;

import java.util.ArrayList;
import java.util.List;

public class LikeListPresenter implements LikeContract.Presenter {

    private LikeContract.View2 view = null;

    public LikeListPresenter(LikeContract.View2 view) {
        this.view = view;
    }

    public void setView(LikeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadLikes(AttentionListRequest request) {
        BwCateringApi.getLikeList(request)
                .subscribe(new ProgressSubscriber<ResponeLikeList>() {
                    @Override
                    protected void onSuccess(ResponeLikeList response, String msg) {
                        if(view != null) {
                            // If getList() declares a subtype of ILike, copying into a new
                            // ArrayList<ILike> lets it be passed where List<ILike> is expected,
                            // which Java generics do not allow directly; the items keep the
                            // server's order.
                            List<ILike> items = new ArrayList<>();
                            items.addAll(response.getList());
                            // The page from the reply is passed along, so the view can tell which
                            // page these items belong to.
                            view.onLikesLoaded(items, response.getPage());
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        if(view != null) {
                            view.showError(errorMsg);
                        }
                    }
                });
    }
    @Override
    public void detachView(LikeContract.View2 view) {
        this.view = null;
    }
}
