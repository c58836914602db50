/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView), which no registry here serves.
 * A plain surface (child 0) that marks the centre and the device position, and zoom buttons (child 1);
 * info windows are placed over it at their coordinates. Its BaiduMap keeps what the app gives it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Surface surface;
    private final LinearLayout zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1));
        zoomControls.addView(zoomButton("-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    private Button zoomButton(String text, final int step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + step));
            }
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Empty here, as are onPause and onDestroy; in the SDK these lifecycle calls resume, pause and
     * release the map engine.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes only to the stub's drag handling, so pinch zoom and rotation, which the
        // SDK's view gives, do nothing here.
        map.touch(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeInfoWindows();
    }

    void addInfoWindow(InfoWindow window) {
        if (window.view.getParent() == null) {
            addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        placeInfoWindows();
    }

    void redraw() {
        placeInfoWindows();
        surface.invalidate();
    }

    private void placeInfoWindows() {
        Projection projection = map.getProjection();
        for (InfoWindow window : map.infoWindows) {
            Point p = projection.toScreenLocation(window.position);
            window.view.setTranslationX(p.x - window.view.getWidth() / 2f);
            window.view.setTranslationY(p.y + window.yOffset - window.view.getHeight());
        }
    }

    private class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context) {
            super(context);
            setBackgroundColor(0xffeef0e8);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws only a centre cross and the device dot, with no map tiles as the SDK draws.
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            paint.setColor(0xff888888);
            canvas.drawLine(cx - 12, cy, cx + 12, cy, paint);
            canvas.drawLine(cx, cy - 12, cx, cy + 12, paint);
            MyLocationData me = map.myLocation;
            if (map.isMyLocationEnabled() && me != null) {
                Point p = map.getProjection().toScreenLocation(new LatLng(me.latitude, me.longitude));
                paint.setColor(0xff3385ff);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
    }
}
