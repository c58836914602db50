/*
 * Exchange confirmation screen driven by two presenters. onCreate requests the product detail by
 * the intent id through detailPresenter, whose reply fills the product and points views. The
 * confirm button sends a one-item ChangeRequest through orderPresenter, and the screen closes on
 * success. The delivery address lives in AddressCache; this screen reads it at construction and
 * again whenever a GET_ADRESS_SUCCESS event arrives, which is how a pick made in AtyAdressList
 * comes back.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.AdressBean;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.ChangeContract;
import com.dorretro.vacation.contract.ExchangeDetailContract;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.request.ChangeRequest;
import com.dorretro.vacation.dao.net.respone.ExchangeDetailResponse;
import com.dorretro.vacation.dao.net.respone.GoodsDetail;
import com.dorretro.vacation.presenter.CommentPresenter;
import com.dorretro.vacation.presenter.FavoritePresenter;
import com.dorretro.vacation.session.AddressCache;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;

/**
 * 确认兑换：商品、所需积分、收货地址（从 AtyAdressList 选择），提交后服务器扣除积分
 */
public class AtyConfirmChange extends EventBusActivity implements ExchangeDetailContract.View2, ChangeContract.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView_adress_name)
    TextView textViewAdressName;
    @BindView(R.id.textView_adress_detail)
    TextView textViewAdressDetail;
    @BindView(R.id.imageView_product)
    ImageView imageViewProduct;
    @BindView(R.id.textView_productname)
    TextView textViewProductname;
    @BindView(R.id.textView_integral)
    TextView textViewIntegral;
    @BindView(R.id.textView_deliverycosts)
    TextView textViewDeliverycosts;
    @BindView(R.id.textView_mypoint)
    TextView textViewMypoint;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    /**
     * Intent extra key shared by start, which writes the product id, and onCreate, which reads it.
     */
    public static String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private int productId = 0;
    /**
     * Both presenters get this activity at construction and report back through the View2
     * callbacks below; onDestroy detaches them.
     */
    private CommentPresenter detailPresenter = new CommentPresenter(this);
    private FavoritePresenter orderPresenter = new FavoritePresenter(this);
    /**
     * Read once when the activity is built; only onBaseEvent replaces it later.
     */
    private AdressBean address = AddressCache.getAddress();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_change);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("确认兑换");
        // Falls back to 0 when the extra is missing.
        productId = getIntent().getIntExtra(KEY_PRODUCT_ID, 0);
        // Shown before the request goes out, so the address row is filled without waiting for the
        // network.
        showAddress();
        AddressIdRequest request = new AddressIdRequest();
        request.setAccessToken(UserSession.getUser().getAccessToken());
        request.setId(productId);
        detailPresenter.loadConfirmOrder(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.detachView(this);
        orderPresenter.detachView(this);
    }

    public static void start(Context context, int productId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PRODUCT_ID, productId);
        IntentUtils.startActivityWithBundle(context, AtyConfirmChange.class, bundle);
    }

    @OnClick({R.id.iv_back, R.id.ll_adress, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_adress:
                // The choice returns through the GET_ADRESS_SUCCESS event handled in onBaseEvent,
                // not through an activity result.
                AtyAdressList.start(this);
                break;
            case R.id.button_confirm:
                ChangeRequest request = new ChangeRequest();
                request.setAccessToken(UserSession.getUser().getAccessToken());
                request.setGoodId(productId);
                // Sends the current address id as it stands, which is 0 while none has been
                // picked.
                request.setAddressId(address.getId());
                request.setCount(1);
                orderPresenter.createOrder(request);
                break;
            default:
                break;
        }
    }

    /** 显示选中的收货地址，未选择时提示选择 */
    private void showAddress() {
        // Id 0 is the not-chosen marker; a chosen address shows name and phone separated by two
        // spaces, then the location parts joined without separators.
        if (address.getId() == 0) {
            textViewAdressName.setText("请选择收货地址");
            textViewAdressDetail.setText("");
        } else {
            textViewAdressName.setText(address.getClient_name() + "  " + address.getClient_phone());
            textViewAdressDetail.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getExact_location());
        }
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        // Other events are left to the base class; re-reading the cache picks up the address just
        // chosen.
        if (event == BaseEvent.GET_ADRESS_SUCCESS) {
            address = AddressCache.getAddress();
            showAddress();
        }
    }

    @Override
    public void onConfirmOrderSuccess(ExchangeDetailResponse detail) {
        GoodsDetail good = detail.getGood();
        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this).load(good.getImage()).into(imageViewProduct);
        textViewProductname.setText(good.getName());
        // An integral of 500 reads 500积分; a delivery cost of 0 reads 包邮, and 12 reads 运费：12.
        textViewIntegral.setText(good.getIntegral() + "积分");
        textViewDeliverycosts.setText(good.getDeliveryCost() == 0 ? "包邮" : "运费：" + good.getDeliveryCost());
        textViewMypoint.setText("我的积分：" + detail.getTotalIntegral());
    }

    @Override
    public void onConfirmOrderFailure(String msg) {
        // Only a toast; the product views keep their layout defaults.
        ToastUtil.show(msg, this);
    }

    @Override
    public void onCreateOrderSuccess(String msg) {
        ToastUtil.show(msg, this);
        // Closes after a successful exchange, returning to the screen that started it.
        finish();
    }

    @Override
    public void onCreateOrderFailure(String msg) {
        ToastUtil.show(msg, this);
    }
}
