/*
 * Shows an HTML string in a WebView. start() puts the markup into the intent under EXTRA_PAY_TYPE;
 * onCreate then binds the views, initViews reads the extra back, and configWebView sets
 * JavaScript, zoom, the title callbacks and mixed content before the string is loaded. The order
 * matters: the HTML has to be read before the load, and the clients have to be installed before
 * the page starts. The window title follows the page's title, while the header text stays fixed.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.system.IntentUtils;

public class AtyFree extends EventBusActivity {
    /**
     * Intent extra key shared by start() and initViews; the HTML only arrives if both use it.
     */
    public static final String EXTRA_PAY_TYPE = "KEY_STATENEED_PAY_TYPE";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView_pay)
    WebView webViewDetail;

    /**
     * Replaced in initViews by the intent extra; getStringExtra returns null when the activity was
     * opened without that extra.
     */
    String htmlContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_free);
        ButterKnife.bind(this);
        initViews();
        configWebView();
        // Loading with a base URL, rather than with plain loadData, gives relative references in
        // the HTML an http origin to resolve against; the null last argument leaves the history
        // URL unset.
        webViewDetail.loadDataWithBaseURL("http://avatar.csdn.net", htmlContent, "text/html", "UTF-8", null); //加载http

    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("充值或成为Vip");
        htmlContent = getIntent().getStringExtra(EXTRA_PAY_TYPE);
    }

    /**
     * The only entry point that supplies the HTML; callers pass the full markup, not a URL.
     */
    public static void start(Context context, String html) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PAY_TYPE, html);
        IntentUtils.startActivityWithBundle(context, AtyFree.class, bundle);
    }

    /**
     * The back icon finishes the screen directly, without first stepping back through the web
     * view's history.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Called before the load so that the settings and both clients apply to the first page.
     */
    private void configWebView() {
        //---------------基础配置----------
        webViewDetail.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        webViewDetail.getSettings().setBuiltInZoomControls(true);    //设置显示缩放按钮
        // With built-in zoom on and its on-screen controls hidden, pinch gestures are the only way
        // to zoom.
        webViewDetail.getSettings().setDisplayZoomControls(false);   //禁止显示缩放按钮
        webViewDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条样式
        //---------------WebChromeClient----------
        //WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题以及网页加载进度等
        webViewDetail.setWebChromeClient(new WebChromeClient() {

            //获得网页标题
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // setTitle changes the activity's title, not tvTitle, so the fixed header text is
                // unaffected.
                setTitle(s);
            }

            //获得网站图标
            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }
        });
        //---------------WebViewClient----------
        //WebViewClient主要辅助WebView处理各种通知、请求等事件
        webViewDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Sets the title again once loading ends; String.valueOf turns a null page title
                // into the text "null".
                setTitle(String.valueOf(webView.getTitle()));
            }

        });

//---------------编码----------
        webViewDetail.getSettings().setDefaultTextEncodingName("UTF-8");

        /*
        Android 5.0之后，WebView默认不允许加载Http与Https混合内容，
        需要设置WebSettings允许Https加载Http的内容。
		#ALWAYS_ALLOW = 0;
		#MIXED_CONTENT_COMPATIBILITY_MODE = 1;
		#NEVER_ALLOW = 2;
        */
        //允许加载网络图片
        webViewDetail.getSettings().setBlockNetworkImage(false);
        // Older versions skip the call because setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

}
