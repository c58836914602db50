/*
 * Hosts the home screen's four bottom tabs and a publish button, swapping the content area through
 * a FragmentSwitcher and tinting the selected tab. On creation it shows tab 0, starts one location
 * request and, on first run, shows the agreement dialog. The location listener caches latitude,
 * longitude and city in preferences through LocationUtil, sets the static currentCity, stops the
 * client and posts BDLOCATION_SUCCESS, which EventBusActivity subscribers receive on the main
 * thread. onDestroy unregisters the listener, stops the client and releases the switcher.
 */
package com.dorretro.vacation.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.constant.PrefKeys;
import com.dorretro.vacation.dialog.UserPermissDialog;
import com.dorretro.vacation.fragment.FragmentSwitcher;
import com.dorretro.vacation.util.LocationUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页：底部四个tab（首页、推荐、积分商城、我的）切换FragmentSwitcher里的fragment；
 * 启动时定位一次，写入定位缓存并通知各fragment。
 */
public class MainActivity extends EventBusActivity implements View.OnClickListener {

    /** 定位得到的城市，HomeFragment显示它 */
    public static String currentCity;

    /**
     * Preference key recording whether the user accepted the first-run dialog; it is read with a
     * default of false, so the dialog keeps appearing until true is stored.
     */
    private static final String KEY_AGREED = "agreed";

    private FragmentSwitcher fragmentSwitcher;
    private TextView[] tabs;

    public LocationClient locationClient = null;
    private MainLocationListener locationListener = new MainLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The array order sets the tab indices that showTab passes to
        // FragmentSwitcher.showFragment, so reordering it changes which fragment each tab opens.
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_recommend),
                findViewById(R.id.tab_mall), findViewById(R.id.tab_me)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tab_publish).setOnClickListener(this);
        fragmentSwitcher = FragmentSwitcher.getInstance(this, R.id.fl_main_content);
        showTab(0);
        // Location is requested before the dialog is shown, so it starts whether or not the user
        // later agrees.
        initLocation();
        showPermissDialog();
    }

    //tab 0 首页, 1 推荐, 2 积分商城, 3 我的
    private void showTab(int index) {
        fragmentSwitcher.showFragment(index);
        // Example: showTab(2) colours the mall tab with colorPrimary and the other three with
        // app_txt_gray_light.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.app_txt_gray_light));
        }
    }

    @Override
    public void onClick(View v) {
        // The publish button is not in tabs, so the loop below finds no match for it and the
        // current tab stays selected.
        if (v.getId() == R.id.tab_publish) {
            AtyPublish.start(this);
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    //首次启动的用户协议弹窗，不同意则退出，同意后不再弹出
    private void showPermissDialog() {
        if (LocationUtil.getBoolean(this, KEY_AGREED, false)) {
            return;
        }
        UserPermissDialog dialog = new UserPermissDialog(this);
        dialog.setListener(new UserPermissDialog.OnPermissionListener() {
            @Override
            public void onDenied() {
                finish();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // If onDenied has already called finish(), isFinishing() is true and false is
                // stored, so the dialog returns on the next launch; any other dismissal stores
                // true.
                LocationUtil.putBoolean(MainActivity.this, KEY_AGREED, !isFinishing());
            }
        });
        dialog.show();
    }

    public class MainLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LocationUtil.putString(MainActivity.this, PrefKeys.LATITUDE, String.valueOf(location.getLatitude()));
            LocationUtil.putString(MainActivity.this, PrefKeys.LONGITUDE, String.valueOf(location.getLongitude()));
            LocationUtil.putString(MainActivity.this, PrefKeys.CITY, location.getCity());
            currentCity = location.getCity();
            // Stopping after the first fix keeps this to a single location result for each
            // creation of the screen.
            locationClient.stop();
            EventBus.getDefault().post(BaseEvent.BDLOCATION_SUCCESS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        fragmentSwitcher.release();
    }
}
