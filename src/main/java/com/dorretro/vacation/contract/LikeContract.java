/*
 * Presenter loads a page of likes from an AttentionListRequest, the request type the attention
 * list also uses; the view gets ILike items with PageInfo, or an error.
 */
package com.dorretro.vacation.contract;

import com.dorretro.vacation.bean.ILike;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;

import java.util.List;

public interface LikeContract {

    interface Presenter {

        void loadLikes(AttentionListRequest rep);

        void detachView(LikeContract.View2 view);
    }

    interface View2 {

        void onLikesLoaded(List<ILike> iLike ,PageInfo pageInfo);
        void showError(String msg);

    }
}
