package com.dorretro.vacation.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorretro.vacation.activity2.ActivityStack;
import com.dorretro.vacation.bean.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: registered with EventBus while it lives, and kept in ActivityStack
 * so that the loading dialog finds the screen in front.
 */
public class EventBusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityStack.remove(this);
    }

    /**
     * Events are delivered on the main thread, so subclasses may touch views in this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {

    }
}
