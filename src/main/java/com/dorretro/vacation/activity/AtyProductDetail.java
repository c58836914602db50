/*
 * Shows one goods item: its picture, point price, struck-through original price, delivery cost,
 * remaining stock, name and an HTML description in a WebView. start opens the screen only for a
 * logged-in session and passes the product id as an extra. initView reads that id and asks
 * BookingPresenter for the detail, and showProduct fills the views when the result arrives. The
 * confirm button passes the same id on to AtyConfirmChange.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.contract.GoodsDetailContract;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.respone.GoodsDetail;
import com.dorretro.vacation.presenter.BookingPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.bumptech.glide.Glide;

public class AtyProductDetail extends EventBusActivity implements GoodsDetailContract.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView_product)
    ImageView imageViewProduct;
    @BindView(R.id.textView_integral)
    TextView textViewIntegral;
    @BindView(R.id.textView_originalprice)
    TextView textViewOriginalprice;
    @BindView(R.id.textView_deliverycosts)
    TextView textViewDeliverycosts;
    @BindView(R.id.textView_remaining)
    TextView textViewRemaining;
    @BindView(R.id.textView_productname)
    TextView textViewProductname;
    @BindView(R.id.webView_detail)
    WebView webViewDetail;
    @BindView(R.id.button_confirm_change)
    Button buttonConfirmChange;

    /**
     * Key shared by start and initView; a missing extra leaves productId at 0.
     */
    public static String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private int productId =0;
    private BookingPresenter productDetailPresenter = new BookingPresenter(this);
    /**
     * Carries only the product id for the detail request.
     */
    private AddressIdRequest productDetailRequest = new AddressIdRequest();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_detail);
        ButterKnife.bind(this);
        initView();
        initWebView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        productDetailPresenter.detachView(this);
        productDetailPresenter = null;
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        // The id is kept in a field as well as in the request so the confirm button can pass it
        // on.
        productId = getIntent().getIntExtra(KEY_PRODUCT_ID, 0);
        productDetailRequest.setId(productId);
        productDetailPresenter.loadGoodDetail(productDetailRequest);
        textViewOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
    }

    public static void start(Context context, int productId) {
        // Logged-out users see a prompt and the login screen instead of this one.
        if (UserSession.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_PRODUCT_ID, productId);
            IntentUtils.startActivityWithBundle(context, AtyProductDetail.class, bundle);
        } else {
            ToastUtil.show("请先登录！");
            AtyLogin.start(context, null);
        }
    }

    @OnClick({R.id.iv_back, R.id.button_confirm_change})
    public void onViewClicked(View view) {
        // Both clicks pass through one method, which switches on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_confirm_change:
                AtyConfirmChange.start(this, productId);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the picture only when getImage() is non-empty and falls back to R.mipmap.logo
     * otherwise. A delivery cost of 0 shows the free-delivery text, and any other value is
     * appended after the freight label. The remaining count is placed between a prefix and a unit
     * suffix.
     */
    @Override
    public void showProduct(GoodsDetail goodsDetails) {
        /** 设置商品内容 */
        String productPic = goodsDetails.getImage();
        if (!productPic.equals("")) {
            Glide
                    .with(this)
                    .load(productPic)
                    .into(imageViewProduct);
        } else {
            Glide
                    .with(this)
                    .load(R.mipmap.logo)
                    .into(imageViewProduct);
        }
        textViewIntegral.setText(String.valueOf(goodsDetails.getIntegral()) + "积分");
        textViewOriginalprice.setText("￥" + String.valueOf(goodsDetails.getOriginalPrice()));
        if (goodsDetails.getDeliveryCost() == 0) {
            textViewDeliverycosts.setText("包邮");
        } else {
            textViewDeliverycosts.setText("运费：" + String.valueOf(goodsDetails.getDeliveryCost()));
        }
        textViewRemaining.setText("剩余" + String.valueOf(goodsDetails.getRemaining()) + "件");
        textViewProductname.setText(goodsDetails.getName());
        // The rich text is shown as UTF-8 HTML; relative links inside it resolve against the given
        // base URL, and no history URL is set.
        webViewDetail.loadDataWithBaseURL("http://avatar.csdn.net",goodsDetails.getRichText(),"text/html","UTF-8",null);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg,this);
    }

    /**
     * webView配置
     */
    private void initWebView(){
        //启用支持javascript的属性
        webViewDetail.getSettings().setJavaScriptEnabled(true);
        // 缩放
        webViewDetail.getSettings().setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        webViewDetail.getSettings().setDisplayZoomControls(false);
        // Scrollbars are drawn over the content inside the view's padding, taking no layout space.
        webViewDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        /** 用网页标题作为Activity标题 */
        webViewDetail.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AtyProductDetail.this.setTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
        // A second route to the same title: once loading finishes, getTitle() is read, and
        // String.valueOf turns a missing title into the text "null".
        webViewDetail.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AtyProductDetail.this.setTitle(String.valueOf(view.getTitle()));
            }
        });
        webViewDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        // Lets images referenced from the description HTML load over the network.
        webViewDetail.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists only from API 21, so the call is guarded; it lets the page
        // load plain-HTTP resources alongside secure ones.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
