/*
 * Creates a delivery address, or edits and deletes an existing one, on one form. onCreate reads an
 * optional AdressBean from the intent extra: with no bean the form opens blank, and with one the
 * fields are prefilled and a delete action appears in the title bar. Save builds an
 * AddressRequest2 from the current field values and passes it to one presenter. Delete sends the
 * bean's id through a second presenter. A successful save or delete posts the same update event
 * and closes the screen, while either failure only shows a toast and keeps the form open.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.AdressBean;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.AddressIdContract;
import com.dorretro.vacation.contract.FollowCheckContract;
import com.dorretro.vacation.dao.net.request.AddressIdRequest;
import com.dorretro.vacation.dao.net.request.AddressRequest2;
import com.dorretro.vacation.presenter.JsonActionPresenter;
import com.dorretro.vacation.presenter.PaymentPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增或编辑收货地址；编辑时可删除。保存或删除后发送 UPDATE_ADRESS_SUCCESS，地址列表随之刷新
 */
public class AtyNewAdress extends EventBusActivity implements FollowCheckContract.View2, AddressIdContract.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_province)
    EditText editTextProvince;
    @BindView(R.id.editText_city)
    EditText editTextCity;
    @BindView(R.id.editText_district)
    EditText editTextDistrict;
    @BindView(R.id.editText_detail)
    EditText editTextDetail;
    @BindView(R.id.checkBox_default)
    CheckBox checkBoxDefault;
    @BindView(R.id.button_save)
    Button buttonSave;

    /**
     * The one key used both by start to store the bean and by onCreate to read it back, so both
     * sides must keep using this field.
     */
    public static String KEY_ADRESS = "KEY_ADRESS";
    /** 编辑的地址，新增时为 null */
    private AdressBean adressBean;
    /**
     * Two presenters bound to this activity. Their results arrive through the FollowCheckContract
     * and AddressIdContract View2 callbacks below, and both are detached in onDestroy.
     */
    private JsonActionPresenter savePresenter = new JsonActionPresenter(this);
    private PaymentPresenter deletePresenter = new PaymentPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_adress);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        // A missing extra, or start called with a null bean, gives null here and selects add mode.
        // Any non-null bean selects edit mode.
        adressBean = (AdressBean) getIntent().getSerializableExtra(KEY_ADRESS);
        if (adressBean == null) {
            tvTitle.setText("新增地址");
        } else {
            tvTitle.setText("编辑地址");
            tvTitleRight.setText("删除");
            tvTitleRight.setVisibility(View.VISIBLE);
            // Only the text fields are filled from the bean; the default checkbox keeps its layout
            // state.
            editTextName.setText(adressBean.getClient_name());
            editTextPhone.setText(adressBean.getClient_phone());
            editTextProvince.setText(adressBean.getProvince());
            editTextCity.setText(adressBean.getCity());
            editTextDistrict.setText(adressBean.getDistrict());
            editTextDetail.setText(adressBean.getExact_location());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        savePresenter.detachView(this);
        deletePresenter.detachView(this);
    }

    public static void start(Context context, AdressBean adressBean) {
        Bundle bundle = new Bundle();
        // Bundle.putSerializable accepts a null value, so start(context, null) opens the blank add
        // form.
        bundle.putSerializable(KEY_ADRESS, adressBean);
        IntentUtils.startActivityWithBundle(context, AtyNewAdress.class, bundle);
    }

    @OnClick({R.id.iv_back, R.id.tv_titleRight, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_titleRight:
                // Uses adressBean with no null check. This relies on edit mode, the case in which
                // onCreate shows and labels this title-bar action.
                AddressIdRequest deleteRequest = new AddressIdRequest();
                deleteRequest.setAccessToken(UserSession.getUser().getAccessToken());
                deleteRequest.setId(adressBean.getId());
                deletePresenter.deleteAddress(deleteRequest);
                break;
            case R.id.button_save:
                AddressRequest2 request = new AddressRequest2();
                request.setAccessToken(UserSession.getUser().getAccessToken());
                // An empty id is sent in add mode and the bean's id as text in edit mode, for
                // example 42 becomes "42". One save call therefore serves both modes.
                request.setId(adressBean == null ? "" : String.valueOf(adressBean.getId()));
                // Field text is sent exactly as typed. Nothing here trims it or rejects empty
                // input.
                request.setClientName(editTextName.getText().toString());
                request.setClientPhone(editTextPhone.getText().toString());
                request.setProvince(editTextProvince.getText().toString());
                request.setCity(editTextCity.getText().toString());
                request.setDistrict(editTextDistrict.getText().toString());
                request.setExactLocation(editTextDetail.getText().toString());
                // The checkbox is sent as "1" when checked and "0" otherwise.
                request.setIsDefault(checkBoxDefault.isChecked() ? "1" : "0");
                savePresenter.saveAddress(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        // The event is posted before finish() so that listeners can refresh the address list
        // before the user is back on it. Delete success below does the same.
        EventBus.getDefault().post(BaseEvent.UPDATE_ADRESS_SUCCESS);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // The activity stays open with its input intact, so the user can correct it and press save
        // again.
        ToastUtil.show(msg, this);
    }

    @Override
    public void onDeleteAddressSuccess(String msg) {
        EventBus.getDefault().post(BaseEvent.UPDATE_ADRESS_SUCCESS);
        finish();
    }

    @Override
    public void onDeleteAddressFailure(String msg) {
        ToastUtil.show(msg, this);
    }
}
