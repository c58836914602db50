/*
 * Sends the id request for one good's detail and forwards either the parsed GoodsDetail or the
 * failure message to the view kept in a field. attachView replaces that view and detachView sets
 * it to null. Only the view present when the response arrives is called, and none is called after
 * detach.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.GoodsDetailContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.GoodsDetail;

/**
 * Presenter that loads one mall good by id and passes its detail to the attached view.
 */
public class BookingPresenter implements GoodsDetailContract.Presenter {
    private GoodsDetailContract.View2 view = null;

    public BookingPresenter(GoodsDetailContract.View2 view) {
        this.view = view;
    }

    public void attachView(GoodsDetailContract.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadGoodDetail(AddressIdRequest request) {
        // Each call subscribes separately, so repeated calls each deliver their own result to the
        // view.
        BwCateringApi.getGoodDetail(request).subscribe(new ProgressSubscriber<GoodsDetail>() {
            @Override
            protected void onSuccess(GoodsDetail goodsDetail, String msg) {
                // The success msg is not used; only the detail object reaches the view.
                if (view!=null) {
                    view.showProduct(goodsDetail);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null) {
                    view.showError(msg);
                }
            }
        });
    }

    @Override
    public void detachView(GoodsDetailContract.View2 detachedView) {
        // detachedView is ignored; the field is cleared unconditionally.
        this.view = null;
    }
}
