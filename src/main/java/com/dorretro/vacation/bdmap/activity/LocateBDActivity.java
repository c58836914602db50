/*
 * Shows an event's location on a Baidu map and hands navigation off to an external map app. The
 * static start method packs the address, latitude and longitude strings into a bundle. onCreate
 * initialises the map SDK before inflating the layout. initViews then reads those extras back and
 * sets up the map and title bar, and showLocationMarker centres the map on the point with an info
 * window showing the address. The navigation icon opens a bottom popup that dims the window; each
 * option launches an app through a URI, or opens its market page when the app is missing. Resume,
 * pause and destroy are forwarded to the MapView.
 */
package com.dorretro.vacation.bdmap.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.EventBusActivity;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.AppUtil;

public class LocateBDActivity extends EventBusActivity {
    /**
     * Extra keys shared by start and initViews; the coordinates travel as strings and are parsed
     * to doubles only when the marker is shown.
     */
    public static final String ADDRESS_EXTRA = "KEY_ADRESS_TYPE";
    public static final String LNG_EXTRA = "KEY_LNG_TYPE";
    public static final String LAT_EXTRA = "KEY_LAT_TYPE";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.am_daohang)
    ImageView amDaohang;
    @BindView(R.id.toolbar_adress)
    TextView toolbarAdress;
    private MapView mapView = null;
    private BaiduMap baiduMap;
    private LocationClient locationClient;

    private boolean locateOnStart = true;
    private boolean mapVisible = true;
    /**
     * These defaults are overwritten in initViews by the intent extras, which happens before
     * showLocationMarker parses lat and lng.
     */
    private String address = "", lat = "0", lng = "0";
    private PopupWindow popupWindow;
    /**
     * Holds the latest zoom reported by the map status listener.
     */
    private float zoomLevel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the MapView in the layout is inflated
        // only after the SDK is set up.
        SDKInitializer.initialize(getApplicationContext());//使用地图sdk前需先初始化
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdmap);
        ButterKnife.bind(this);
        // Order matters: initViews fills address, lat, lng and baiduMap, and showLocationMarker
        // reads all of them.
        initViews();
        initData();
        showLocationMarker();
    }

    private void showLocationMarker() {
        // Builds the point from the string extras; for example lat "31.2" and lng "121.5" give
        // LatLng(31.2, 121.5).
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // The zoom of 18 with a target replaces the target-less zoom-15 status from initViews, so
        // the screen opens centred on the event.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());
        baiduMap.setMapStatus(u);
        // A plain TextView serves as the info window content, anchored at the same point with an
        // offset of -47.
        TextView textView = new TextView(this);
        textView.setText(address);
        InfoWindow infoWindow = new InfoWindow(textView, latLng, -47);
        baiduMap.showInfoWindow(infoWindow);
    }

    private void initViews() {
        address = getIntent().getStringExtra(ADDRESS_EXTRA);
        lng = getIntent().getStringExtra(LNG_EXTRA);
        lat = getIntent().getStringExtra(LAT_EXTRA);
        toolbarAdress.setText(address);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("活动位置");

        mapView = findViewById(R.id.am_map);
        mapView.showZoomControls(false);
        // Removes the MapView's child at position 1, so the result depends on the order of the
        // views the SDK adds.
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        // Sets only the zoom here; showLocationMarker later supplies the target.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build());
        baiduMap.setMapStatus(u);
        // Only onMapStatusChange does any work, copying each intermediate zoom into zoomLevel; the
        // other callbacks are empty.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                zoomLevel = mapStatus.zoom;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    /**
     * Entry point for other screens: the three strings go into a bundle under the same keys that
     * initViews reads, and IntentUtils starts this activity with it.
     */
    public static void start(Context context, String address, String latitude, String longitude) {
        Bundle bundle = new Bundle();
        bundle.putString(ADDRESS_EXTRA, address);
        bundle.putString(LAT_EXTRA, latitude);
        bundle.putString(LNG_EXTRA, longitude);
        IntentUtils.startActivityWithBundle(context, LocateBDActivity.class, bundle);
    }

    private void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity lifecycle forwarded; onPause and onDestroy below do the
        // same for pause and destroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * One handler serves both bound views and dispatches on the view id: back finishes, and the
     * navigation icon opens the chooser.
     */
    @OnClick({R.id.iv_back, R.id.am_daohang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.am_daohang:
                showMapChooser();
                break;
        }
    }


    /**
     * Builds a new popup on each call and keeps it in popupWindow so dismissPopup can close it.
     */
    private void showMapChooser() {
        View popupView = View.inflate(this, R.layout.layout_bottom_bd, null);
        TextView tvBdMap = popupView.findViewById(R.id.tv_baidu);
        TextView tvGaoMap = popupView.findViewById(R.id.tv_gaode);
        TextView tvTencent = popupView.findViewById(R.id.tv_tencent);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);//获取焦点

        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the dismiss listener below undoes this dimming, so every way of closing the popup
        // restores alpha to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // 设置PopupWindow退出监听器
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // One listener handles all four options: each app branch checks whether the app is
        // installed by package name and otherwise opens its market page, and every branch, cancel
        // included, ends in dismissPopup.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel://取消
                        break;
                    case R.id.tv_baidu://百度地图
                        if (AppUtil.isAppInstalled(LocateBDActivity.this, "com.baidu.BaiduMap")) {
                            Intent intent = new Intent();
                            // Only the address text goes into this URI; lat and lng are not sent
                            // to this app.
                            intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + address));
                            startActivity(intent);
                        } else {
                            //未安装,跳转市场下载该应用
                            Toast.makeText(LocateBDActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_gaode://高德地图
                        if (AppUtil.isAppInstalled(LocateBDActivity.this, "com.autonavi.minimap")) {
                            // Passes the stored lat and lng strings along with fixed dev and style
                            // values.
                            routeWithAmap(LocateBDActivity.this, "holiday", address, lat, lng, "1", "2");
                        } else {
                            //未安装,跳转市场下载该应用
                            Toast.makeText(LocateBDActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
                            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_tencent://腾讯地图
                        if (AppUtil.isAppInstalled(LocateBDActivity.this, "com.tencent.map")) {
                            routeWithQQMap(LocateBDActivity.this, address, lat, lng);
                        } else {
                            //未安装,跳转市场下载该应用
                            Toast.makeText(LocateBDActivity.this, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
                            Uri uri = Uri.parse("market://details?id=" + "com.tencent.map");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        break;
                }
                // Dismissing fires the OnDismissListener, which restores the window alpha.
                dismissPopup();
            }
        };
        tvBdMap.setOnClickListener(clickListener);
        tvGaoMap.setOnClickListener(clickListener);
        tvTencent.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
    }


    /**
     * Clears the field after dismissing, so a second call does nothing. A popup already closed by
     * an outside touch fails the isShowing check and keeps its reference until the next
     * showMapChooser replaces it.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static void routeWithAmap(Context context, String sourceApplication, String poiName, String latitude,
                                     String longitude, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication);
        if (!TextUtils.isEmpty(poiName)) {
            stringBuffer.append("&poiname=").append(poiName);
        }
        stringBuffer.append("&lat=").append(latitude)
                .append("&lon=").append(longitude)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Builds a drive route-plan URI with empty from and fromcoord values and tocoord set to
     * "lat,lng"; for example lat "30" and lng "120" give tocoord=30,120. Unlike routeWithAmap,
     * this intent names no package.
     */
    public static void routeWithQQMap(Context context, String poiName, String latitude,
                                      String longitude) {
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive&from=")
                .append("&fromcoord=")
                .append("&to=").append(poiName)
                .append("&tocoord=").append(latitude + "," + longitude)
                .append("&policy=0")
                .append("&referer=appName");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

}
