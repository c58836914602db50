/*
 * Keeps each subclass instance registered on the default EventBus from onCreate until onDestroy,
 * so events reach onBaseEvent only during that span.
 */
package com.dorretro.vacation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorretro.vacation.bean.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventBusFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. It is empty here, so subclasses override it, call
     * super and switch on the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {

    }
}
