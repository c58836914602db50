/*
 * Shows HTML in a WebView, chosen by an integer id extra: 0 asks ListPresenter for the agreement,
 * -1 loads the URL extra directly, and any other id is set on an ActivityDetailRequest for
 * CommonPresenter. The content callbacks put the returned HTML string into the WebView with
 * loadDataWithBaseURL. The WebView is set up with JavaScript, zoom without the on-screen buttons,
 * UTF-8 text, mixed content allowed from Lollipop on, and title callbacks that call setTitle.
 * onCreate runs initData before initWebView.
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
import com.dorretro.vacation.contract.ActivityContentContract;
import com.dorretro.vacation.contract.AgreementContract;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest;
import com.dorretro.vacation.dao.net.respone.ResponeAgreement;
import com.dorretro.vacation.dao.net.respone.ResponeContent;
import com.dorretro.vacation.presenter.CommonPresenter;
import com.dorretro.vacation.presenter.ListPresenter;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;

public class AtyWebView extends EventBusActivity implements ActivityContentContract.View2, AgreementContract.View2 {
    /**
     * Extra keys written by start and read by initData.
     */
    public static final String EXTRA_WEB_ID = "KEY_WEB_ID";
    public static final String EXTRA_WEB_URL = "KEY_WEB_URL";
    @BindView(R.id.reward_webview)
    WebView webViewDetail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * getStringExtra yields null when the extra is absent; the value is only used in the -1
     * branch.
     */
    private String url = "";
    private ListPresenter webPresenter = new ListPresenter(this);
    private CommonPresenter contentPresenter = new CommonPresenter(this);
    private ActivityDetailRequest contentRequest = new ActivityDetailRequest();
    /**
     * Defaults to 0 when the extra is missing, which selects the agreement.
     */
    private int webId = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initData();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webPresenter.detachView(this);
        webPresenter = null;
        contentPresenter.detachView(this);
        contentPresenter = null;
    }

    private void initWebView() {
        //设置webView支持javascript脚本
        webViewDetail.getSettings().setJavaScriptEnabled(true);
        // 设置webView支持缩放
        webViewDetail.getSettings().setBuiltInZoomControls(true);
        // 隐藏webView的默认缩放按钮
        webViewDetail.getSettings().setDisplayZoomControls(false);
        // 取消滚动条白边效果
        webViewDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 设置setWebChromeClient对象
        webViewDetail.setWebChromeClient(new WebChromeClient() {
            // Sets the activity title, not the tvTitle bar text, which keeps the app name.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AtyWebView.this.setTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });

        webViewDetail.setWebViewClient(new WebViewClient() {

            // String.valueOf turns a missing page title into the text "null".
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AtyWebView.this.setTitle(String.valueOf(view.getTitle()));
            }

        });
        webViewDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        webViewDetail.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许加载混合内容
            webViewDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Sends one request, or one direct load, chosen by webId; the header shows the app name either
     * way.
     */
    private void initData() {
        webId = getIntent().getIntExtra(EXTRA_WEB_ID, 0);
        url = getIntent().getStringExtra(EXTRA_WEB_URL);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.app_name);
        if (webId == 0) {
            webPresenter.loadAgreement();
        } else if (webId == -1) {
            webViewDetail.loadUrl(url);
        } else {
            contentRequest.setId(webId);
            contentPresenter.loadData(contentRequest);
        }
    }

    /**
     * Pass -1 with a URL for a direct page, 0 for the agreement, or any other id for activity
     * content, in which case the URL is not used.
     */
    public static void start(Context context, int webId, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_WEB_ID, webId);
        bundle.putString(EXTRA_WEB_URL, url);
        IntentUtils.startActivityWithBundle(context, AtyWebView.class, bundle);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AtyWebView.this.finish();
                break;
        }
    }

    /**
     * Failures reported here leave the page as it is, with no message.
     */
    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onSuccess(ResponeContent content) {
        // The HTML string is loaded as text/html in UTF-8 against a fixed base URL, so relative
        // links in it resolve against that host.
        webViewDetail.loadDataWithBaseURL("http://avatar.csdn.net", content.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onDetailLoaded(ResponeAgreement entity) {
        // Loaded the same way as activity content, with the same fixed base URL.
        webViewDetail.loadDataWithBaseURL("http://avatar.csdn.net", entity.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onError(String s) {
        // Errors are shown as a toast, and the page is left as it is.
        ToastUtil.show(s);
    }
}
