/*
 * Lets the user pick a place on a Baidu map and hands the chosen PoiInfo back over EventBus. A
 * LocationClient reports device fixes: the first fix centres the map and starts a reverse geocode.
 * While followingMap is true, map touches and movements reverse-geocode the map centre. Each
 * geocode result rebuilds the shared poiList behind the list view: the address row comes first,
 * then the nearby POIs. Tapping a row pans the map without re-querying, and the send button posts
 * the selected row and finishes.
 */
package com.dorretro.vacation.bdmap.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.EventBusActivity;
import com.dorretro.vacation.bdmap.adapter.PoiListAdapter;
import com.dorretro.vacation.system.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationActivity extends EventBusActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    /**
     * Request code checked in onActivityResult; a successful result for it must carry a "LatLng"
     * parcelable extra.
     */
    private static final int REQUEST_PICK_LOCATION = 291;
    protected MapView mapView;
    private Context context;
    private ListView poiListView;
    private BaiduMap baiduMap;
    private List<PoiInfo> poiList;
    private PoiListAdapter poiAdapter;
    private GeoCoder geoCoder;
    private LocationClient locationClient;
    private LocationReceiver locationListener = new LocationReceiver();
    private LatLng currentLatLng;
    private String currentAddress;
    private TextView sendView;
    private ProgressBar loadProgressBar;
    private Point screenCenter = null;
    private ImageView backOriginButton;
    private FrameLayout backLayout;
    private FrameLayout searchLayout;
    /**
     * Only the first location fix centres the map and geocodes; later fixes just move the
     * my-location marker and update currentLatLng.
     */
    private boolean firstLocation = true;
    /**
     * While true, every map status change clears and re-queries the list; onItemClick clears it so
     * panning to a tapped row keeps the list, and any map touch sets it again.
     */
    private boolean followingMap = true;
    /**
     * Zoom applied at startup and by animateTo; other pans keep the current zoom.
     */
    private float zoomLevel = 19.0f;


    /**
     * Any touch resumes map following; on finger lift the point under the saved screen centre is
     * geocoded and the back-to-origin icon returns to its normal state.
     */
    BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {

        @Override
        public void onTouch(MotionEvent motionEvent) {
            followingMap = true;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                reverseGeocodeScreenCenter();
                backOriginButton.setImageResource(R.drawable.back_origin_normal);
            }
        }
    };

    /**
     * Launches the activity through IntentUtils with no extras.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        IntentUtils.startActivity(context, LocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        this.initViews();
    }

    /**
     * The geocoder and its listener are set up before locationClient.start(), so the first fix's
     * reverse geocode always has a non-null geoCoder to call.
     */
    private void initViews() {
        context = this;
        poiListView = (ListView) findViewById(R.id.lv_location_position);
        loadProgressBar = (ProgressBar) findViewById(R.id.pb_location_load_bar);
        backOriginButton = (ImageView) findViewById(R.id.img_location_back_origin);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        searchLayout = (FrameLayout) findViewById(R.id.fl_search);
        sendView = (TextView) findViewById(R.id.tv_send);

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView.setPadding(10, 0, 0, 10);
        mapView.showZoomControls(false);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(zoomLevel);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapTouchListener(mapTouchListener);
        // Captured once, after the initial zoom; reverseGeocodeScreenCenter converts this fixed
        // pixel point back to a LatLng through the projection at each call.
        screenCenter = baiduMap.getMapStatus().targetScreen;
        // Seeds currentLatLng from the map's initial target, so the back-to-origin button has a
        // point to use before the first fix arrives.
        currentLatLng = baiduMap.getMapStatus().target;

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        baiduMap.setOnMapStatusChangeListener(this);

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the Baidu map; scan span 5000 asks for a fix roughly every 5
        // seconds, each handled by LocationReceiver.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        locationClient.setLocOption(option);
        locationClient.start();
        baiduMap.setMyLocationEnabled(true);

        poiList = new ArrayList<PoiInfo>();
        poiAdapter = new PoiListAdapter(this, poiList);

        poiListView.setAdapter(poiAdapter);

        poiListView.setOnItemClickListener(this);
        backOriginButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        sendView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        backOriginButton.setImageResource(R.drawable.back_origin_normal);

        // A picked location selects row 0, pans there and geocodes it, so the rebuilt list's first
        // row is that place's address.
        if (requestCode == REQUEST_PICK_LOCATION && resultCode == RESULT_OK) {
            poiAdapter.setSelectedIndex(0);
            LatLng currentLatLng_ = data.getParcelableExtra("LatLng");
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng_);
            baiduMap.animateMapStatus(u);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng_));
        }

        // result from MapSearchActivity
        if (requestCode == 505 && resultCode == RESULT_OK && data != null) {
            // Missing extras default to 0, which showSearchResult rejects through its
            // positive-coordinate check.
            showSearchResult(
                    data.getStringExtra("MAP_SEARCH_ADDRESS"),
                    data.getDoubleExtra("MAP_SEARCH_LONGITUDE", 0),
                    data.getDoubleExtra("MAP_SEARCH_LATITUDE", 0));
        }
    }

    /**
     * Acts only when both coordinates are strictly positive: for example, longitude 116.4 and
     * latitude 39.9 pass, while 0 (a missing extra) or any negative value does nothing. The list
     * is rebuilt by the geocode callback, not here.
     */
    public void showSearchResult(String address, double longitude, double latitude) {
        if (longitude > 0 && latitude > 0) {
            LatLng latLng = toLatLng(latitude, longitude);
            PoiInfo latLngInfo = new PoiInfo();
            latLngInfo.location = latLng;
            latLngInfo.address = address;
            latLngInfo.name = "[位置]";
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            animateTo(latLng);
        }
    }

    private void animateTo(LatLng point) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoomLevel));
    }

    private LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                PoiInfo pt = getSelectedPoi();
                // no place yet (the list waits for its geocode): nothing to send
                if (pt != null) {
                    EventBus.getDefault().post(pt);
                    finish();
                }
                break;
            // Returns to the latest device fix, marks the icon as selected until the next touch or
            // row tap resets it, and geocodes that fix to refill the list.
            case R.id.img_location_back_origin:
                if (currentLatLng != null) {
                    backOriginButton.setImageResource(R.drawable.back_origin_select);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng);
                    baiduMap.animateMapStatus(u);
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
                }
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_search:
                // 505 is the request code onActivityResult matches to read the search result
                // extras.
                startActivityForResult(new Intent(this, MapSearchActivity.class), 505);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until screenCenter is set; otherwise shows the progress bar, which
     * onGetReverseGeoCodeResult hides once a successful result arrives.
     */
    public void reverseGeocodeScreenCenter() {
        if (screenCenter == null) {
            return;
        }
        LatLng pt = baiduMap.getProjection().fromScreenLocation(screenCenter);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pt));
        loadProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * mapView is nulled after its own teardown so that a location fix arriving later is dropped by
     * LocationReceiver's mapView null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    /**
     * Forwards the resume to the MapView, as the Baidu MapView lifecycle requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Forwards the pause to the MapView, matching onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * followingMap is cleared before the pan, so the status changes fired by the animation do not
     * wipe the list and move the selection back to row 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        followingMap = false;
        poiAdapter.setSelectedIndex(position);
        poiAdapter.notifyDataSetChanged();
        baiduMap.clear();

        PoiInfo poiAdapterItem = (PoiInfo) poiAdapter.getItem(position);
        LatLng currentLatLng_ = poiAdapterItem.location;

        // Concatenates the name, the location text and the LatLng into one string; only
        // onItemClick and onGetReverseGeoCodeResult write it.
        currentAddress = poiAdapterItem.name + poiAdapterItem.getLocation() + poiAdapterItem.location;
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng_);
        baiduMap.animateMapStatus(u);

        backOriginButton.setImageResource(R.drawable.back_origin_normal);
    }

    /**
     * Forward geocode results are received but lead to no action in either branch.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

        }
    }

    /**
     * Example: right after onMapStatusChange clears the list, the count is 0 and the index is 0,
     * so 0 >= 0 returns null and the send button stays inert.
     */
    public PoiInfo getSelectedPoi() {
        // The send button returns whatever row the adapter marks as selected, or null while that
        // index lies outside the rebuilt poiList.
        if (poiAdapter.getSelectedIndex() >= poiAdapter.getCount()) {
            return null;
        }
        return (PoiInfo) poiAdapter.getItem(poiAdapter.getSelectedIndex());
    }

    /**
     * On a null or error result it returns at once, leaving the list, the selection and the
     * progress bar unchanged.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        // Synthetic first row for the geocoded point itself, with the address used as both name
        // and address, so row 0 (selected by default) means "this exact spot".
        PoiInfo tempPoiInfo = new PoiInfo();
        tempPoiInfo.address = reverseGeoCodeResult.getAddress();
        tempPoiInfo.location = reverseGeoCodeResult.getLocation();
        tempPoiInfo.name = reverseGeoCodeResult.getAddress();

        currentAddress = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getLocation();
        poiList.clear();

        // The address row is added only when the concatenated address string is non-empty; the
        // POIs are appended after it either way.
        if (!TextUtils.isEmpty(currentAddress)) {
            poiList.add(tempPoiInfo);
        }

        if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
            poiList.addAll(reverseGeoCodeResult.getPoiList());
        }

        poiAdapter.notifyDataSetChanged();
        loadProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * Fires repeatedly while the map moves; each call empties the list, so getSelectedPoi returns
     * null until a result arrives, queries the new centre and resets the selection to row 0.
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        if (followingMap) {
            poiList.clear();
            poiAdapter.notifyDataSetChanged();
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
            poiListView.setSelection(0);
            poiAdapter.setSelectedIndex(0);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    /**
     * Receives location fixes from the LocationClient registered in initViews; it updates the
     * my-location marker and currentLatLng on every fix.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location == null || mapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            Double lat = location.getLatitude();
            Double lng = location.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            // Kept current on every fix so the back-to-origin button always returns to the latest
            // position.
            currentLatLng = new LatLng(lat, lng);
            // center the map only on the first fix
            if (firstLocation) {
                firstLocation = false;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                baiduMap.animateMapStatus(u);

                // Fills the list for the first fix; later fixes move only the marker, so a list
                // the user has panned away from is not overwritten.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        }

        public void onLocationUpdate(BDLocation location) {

        }
    }

}
