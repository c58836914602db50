/*
 * Fetches a user profile for an AttentionActionRequest and hands the ResponePerson, or the failure
 * message, to the view in its one field. The constructor and attachView set that field, and
 * detachView clears it. The callbacks read it when the reply arrives, so results after detach are
 * dropped.
 */
package com.dorretro.vacation.presenter;

import com.dorretro.vacation.contract.PersonContract2;
import com.dorretro.vacation.dao.net.BwCateringApi;
import com.dorretro.vacation.dao.net.ProgressSubscriber;
import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.respone.ResponePerson;

public class PersonPresenter implements PersonContract2.Presenter {
    private PersonContract2.View2 view = null;

    public PersonPresenter(PersonContract2.View2 view) {
        this.view = view;
    }

    public void attachView(PersonContract2.View2 attachedView) {
        this.view = attachedView;
    }

    @Override
    public void loadPerson(AttentionActionRequest request) {
        BwCateringApi.getUserProfileById(request).subscribe(new ProgressSubscriber<ResponePerson>() {
            @Override
            protected void onSuccess(ResponePerson mPerson, String msg) {
                if (view != null) {
                    view.onPersonLoaded(mPerson);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.showPersonError(msg);
                }
            }
        });
    }

    @Override
    public void detachView(PersonContract2.View2 detachedView) {
        // Clears the view whatever is passed.
        this.view = null;
    }
}
