/*
 * Requests recommended activities through BwCateringApi.getRecommendActivities with an
 * ActivitySearchRequest. It gives the view the activities as a List<IHomeHot>, the page value and
 * the full ResponeTuijian. The view is set by the constructor, setView or attachView, and no
 * method here clears it; the callbacks skip the view only while the field is null.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.contract.HomeHotTuijianContract;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.ResponeTuijian;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendPresenter implements HomeHotTuijianContract.Presenter {
    private HomeHotTuijianContract.View2 view = null;

    public HomeRecommendPresenter(HomeHotTuijianContract.View2 view){
        this.view = view;
    }

    public void setView(HomeHotTuijianContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadRecommend(ActivitySearchRequest request) {
        BwCateringApi.getRecommendActivities(request).subscribe(new ProgressSubscriber<ResponeTuijian>() {
            @Override
            protected void onSuccess(ResponeTuijian result, String token) {
                if(view != null){
                    // Copying into a new List<IHomeHot> gives the view a list separate from the
                    // response's own and typed as the interface the view takes.
                    List<IHomeHot> list = new ArrayList<>();
                    list.addAll(result.getActivities());
                    view.onSuccess(list,result.getPage(),result);
                }
            }
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.onFailure(msg);
                }
            }
        });
    }

    /**
     * Attaches the view that recommendation results go to.
     */
    @Override
    public void attachView(HomeHotTuijianContract.View2 view) {
        this.view = view;
    }

}
