/*
 * Form for publishing an activity. onCreate binds the views, sets up the type spinner and a
 * date-time picker whose lower bound is the current minute, then requests the type list and the
 * points cost of publishing. The pickers write into shared fields: photo results land in coverFile
 * or pictures depending on pickCover, the region popup fills province, city and district, and a
 * PoiInfo delivered on the event bus becomes place. publish() checks the required inputs and the
 * agreement box, fills the single reusable publishRequest and submits it. onSuccess then either
 * opens the payment screen or closes this one.
 */
package com.dorretro.vacation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.diycoder.citypick.widget.CityPickerPopWindow;
import com.dorretro.vacation.PhotoPickerConfig;
import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.AtyTypeSpinnerAdapter;
import com.dorretro.vacation.bdmap.activity.LocationActivity;
import com.dorretro.vacation.bean.AtyType;
import com.dorretro.vacation.contract.ActivityPublishContract;
import com.dorretro.vacation.contract.HomeContract;
import com.dorretro.vacation.contract.IntegralDeductionContract;
import com.dorretro.vacation.dao.net.request.ActivityPublishRequest;
import com.dorretro.vacation.dao.net.respone.HomeResponse;
import com.dorretro.vacation.dao.net.respone.IntegralDeductionResponse;
import com.dorretro.vacation.dao.net.respone.PaymentInfo;
import com.dorretro.vacation.presenter.HomeBannerPresenter;
import com.dorretro.vacation.presenter.PublishPresenter;
import com.dorretro.vacation.presenter.SettingsPresenter;
import com.dorretro.vacation.session.AtyTypeCache;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.dorretro.vacation.widget.CustomDatePicker;
import com.mellarix.pickphotoview.model.SelectedPhotos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发布活动：封面和图片用 pickphotoview，日期用 CustomDatePicker，地区用城市选择器，地点用 LocationActivity；
 * 发布前取发布所需积分（activity/releaseinit），需要付费时打开 AtyFree
 */
public class AtyPublish extends EventBusActivity implements ActivityPublishContract.View2,
        IntegralDeductionContract.View2, HomeContract.View2, CityPickerPopWindow.CityPickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_imageView_activity)
    LinearLayout llimageViewActivity;
    @BindView(R.id.imageView_activity)
    ImageView imageViewActivity;
    @BindView(R.id.imageView_activityin)
    ImageView imageViewActivityIm;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.editText_activity_publishname)
    EditText editTextActivityPublishname;
    @BindView(R.id.editText_activity_contractphone)
    EditText editTextActivityContractphone;
    @BindView(R.id.editText_activity_number)
    EditText editTextActivityNumber;
    @BindView(R.id.ll_activity_enddate)
    LinearLayout llactivity_enddate;
    @BindView(R.id.text_activity_date)
    TextView textActivityDate;
    @BindView(R.id.text_activity_signdate)
    TextView textActivitySigndate;
    @BindView(R.id.ll_activity_signdate)
    LinearLayout llActivitySigndate;
    @BindView(R.id.text_activityend_date)
    TextView textActivityEndDate;
    @BindView(R.id.ll_activity_date)
    LinearLayout llActivityDate;
    @BindView(R.id.editTextadress)
    EditText editTextadress;
    @BindView(R.id.autoCompleteTextView_produce)
    AutoCompleteTextView autoCompleteTextViewProduce;
    @BindView(R.id.textView_uploadimg)
    TextView textViewUploadimg;
    @BindView(R.id.ll_activity_uploadimg)
    LinearLayout llActivityUploadimg;
    @BindView(R.id.editText_activity_title)
    EditText editTextActivityTitle;
    @BindView(R.id.ll_extadress)
    LinearLayout llExtadress;
    @BindView(R.id.text_activity_city)
    TextView textActivityCity;
    @BindView(R.id.editText_activity_cost)
    EditText editTextActivityCost;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.llTextadress)
    LinearLayout llTextadress;
    @BindView(R.id.text_activity_adressdea)
    TextView textActivityAdressdea;
    @BindView(R.id.textView_agree)
    TextView textViewagree;
    @BindView(R.id.checkBox_agree)
    CheckBox checkBoxAgree;

    /**
     * Three presenters, all bound to this activity through its View2 interfaces and all detached
     * in onDestroy.
     */
    private PublishPresenter publishPresenter = new PublishPresenter(this);
    private HomeBannerPresenter integralPresenter = new HomeBannerPresenter(this);
    private SettingsPresenter typePresenter = new SettingsPresenter(this);
    /**
     * One request object is reused across publish attempts. Every field it carries is set again in
     * publish() before each submit, so values from an earlier attempt do not leak into a later
     * one.
     */
    private ActivityPublishRequest publishRequest = new ActivityPublishRequest();

    /**
     * Shared with the spinner adapter and refilled in place by showTypeData, so notifying the
     * adapter is enough to show new types.
     */
    private List<AtyType> types = new ArrayList<>();
    private CustomDatePicker datePicker;
    /**
     * Formatted once when the page opens, as yyyy-MM-dd HH:mm. It serves as the picker's earliest
     * allowed value, the picker's default position and the apply-start time sent with the request.
     */
    private String now;
    /** 日期选择器选中后写入的那一行 */
    private TextView dateView;
    /** true: 选的是封面；false: 选的是活动图片 */
    private boolean pickCover;
    /**
     * Stays null until a cover is picked. publish() treats null as a missing cover.
     */
    private File coverFile;
    /**
     * Replaced as a whole on each picture pick, not added to, and sent as-is, so it may be empty.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Region parts start empty and are filled only by pickValue. publish() does not require them.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Stays null until an event arrives in onPoiSelected. publish() requires it and reads its
     * address and coordinates.
     */
    private PoiInfo place;

    /** 启动当前Activity */
    public static void start(Context context) {
        // A logged-out caller gets a toast and the login screen instead of this form.
        if (UserSession.isLoggedIn()) {
            IntentUtils.startActivity(context, AtyPublish.class);
        } else {
            ToastUtil.show("请先登录！");
            AtyLogin.start(context, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        initViews();
        // Both requests are started here. The types arrive in showTypeData and the points cost in
        // onReleaseInitSuccess or onReleaseInitFailure.
        typePresenter.loadHomeMain();
        integralPresenter.loadReleaseInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        publishPresenter.detachView(this);
        integralPresenter.detachView(this);
        typePresenter.detachView(this);
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("发布活动");
        tvTitleRight.setText("发布");
        // The adapter receives the same types list object that showTypeData refills.
        spinnerType.setAdapter(new AtyTypeSpinnerAdapter(this, types));
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen type is stored in AtyTypeCache, and publish() reads cid from there
                // rather than from the spinner.
                AtyTypeCache.setAtyType(types.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 活动和报名的日期都不早于现在
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The range runs from now to the end of 2099, so none of the three date rows can be set
        // earlier than the moment the page opened.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                dateView.setText(time);
            }
        }, now, "2099-12-31 23:59");
        // Time selection is turned on so the picked value includes hours and minutes, matching the
        // HH:mm part of now.
        datePicker.showTime(true);
        datePicker.setLoop(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_logo, R.id.ll_imageView_activity, R.id.imageView_activity, R.id.imageView_activityin,
            R.id.tv_titleRight, R.id.ll_activity_enddate, R.id.ll_activity_signdate, R.id.ll_activity_date,
            R.id.ll_activity_uploadimg, R.id.ll_extadress, R.id.llTextadress, R.id.textView_agree, R.id.checkBox_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // All four cover-related views lead to the same cover pick.
            case R.id.iv_logo:
            case R.id.ll_imageView_activity:
            case R.id.imageView_activity:
            case R.id.imageView_activityin:
                pickCover = true;
                PhotoPickerConfig.create(this).start();
                break;
            case R.id.ll_activity_uploadimg:
                // The same picker is used for activity pictures; only the flag differs.
                pickCover = false;
                PhotoPickerConfig.create(this).start();
                break;
            case R.id.ll_activity_date:
                showDatePicker(textActivityDate);
                break;
            case R.id.ll_activity_enddate:
                showDatePicker(textActivityEndDate);
                break;
            case R.id.ll_activity_signdate:
                showDatePicker(textActivitySigndate);
                break;
            case R.id.ll_extadress:
                // The popup is anchored on the city text, and the chosen region comes back through
                // pickValue.
                CityPickerPopWindow pickerView = new CityPickerPopWindow(this);
                pickerView.showPopupWindow(textActivityCity);
                pickerView.setCityPickListener(this);
                break;
            case R.id.llTextadress:
                LocationActivity.start(this);
                break;
            case R.id.textView_agree:
                AtyWebView.start(this, 0, "");
                break;
            // The checkbox toggles itself. Its state is only read in publish().
            case R.id.checkBox_agree:
                break;
            case R.id.tv_titleRight:
                publish();
                break;
        }
    }

    private void showDatePicker(TextView target) {
        dateView = target;
        // The picker opens on the row's current value, or on now when the row is still empty.
        datePicker.show(TextUtils.isEmpty(target.getText()) ? now : target.getText().toString());
    }

    /** 必填项为空时提示并不发布 */
    private void publish() {
        // Rows are checked in this order and only the first empty one is reported. For example,
        // with a title filled in but no sponsor, only the sponsor prompt appears.
        String[][] required = {
                {editTextActivityTitle.getText().toString(), "请输入活动标题"},
                {editTextActivityPublishname.getText().toString(), "请输入发起人"},
                {editTextActivityContractphone.getText().toString(), "请输入联系电话"},
                {textActivityDate.getText().toString(), "请选择活动开始时间"},
                {textActivityEndDate.getText().toString(), "请选择活动结束时间"},
                {textActivitySigndate.getText().toString(), "请选择报名截止时间"},
                {editTextActivityNumber.getText().toString(), "请输入活动人数"},
                {editTextActivityCost.getText().toString(), "请输入活动费用"},
                {place == null ? "" : place.address, "请选择活动地点"},
                {coverFile == null ? "" : coverFile.getPath(), "请上传活动封面"},
        };
        for (String[] field : required) {
            if (TextUtils.isEmpty(field[0])) {
                ToastUtil.show(field[1], this);
                return;
            }
        }
        // The agreement is checked only after every required field passes, so its prompt appears
        // last.
        if (!checkBoxAgree.isChecked()) {
            ToastUtil.show("请阅读并同意发布协议", this);
            return;
        }
        publishRequest.setAccessToken(UserSession.getUser().getAccessToken());
        // Reads the type cached by the spinner listener. A type must have been selected before
        // publishing.
        publishRequest.setCid(String.valueOf(AtyTypeCache.getAtyType().getId()));
        // These three values are always sent as "0", whatever the form contains.
        publishRequest.setIsOnline("0");
        publishRequest.setWhetherCheck("0");
        publishRequest.setPersonLimit("0");
        publishRequest.setTitle(editTextActivityTitle.getText().toString());
        publishRequest.setSponsor(editTextActivityPublishname.getText().toString());
        publishRequest.setPhone(editTextActivityContractphone.getText().toString());
        publishRequest.setActivityStart(textActivityDate.getText().toString());
        publishRequest.setActivityEnd(textActivityEndDate.getText().toString());
        // 报名从打开本页时开始，到所选的报名截止时间
        publishRequest.setApplyStart(now);
        publishRequest.setApplyEnd(textActivitySigndate.getText().toString());
        publishRequest.setCanParticipants(editTextActivityNumber.getText().toString());
        publishRequest.setActivityCost(editTextActivityCost.getText().toString());
        publishRequest.setProvince(province);
        publishRequest.setCity(city);
        publishRequest.setDistrict(district);
        // The POI address and the extra address text are joined with no separator. For example, "X
        // Road" plus "Room 3" is sent as "X RoadRoom 3".
        publishRequest.setLocation(place.address + editTextadress.getText().toString());
        // The check above guarantees place is non-null here, so its coordinates are read directly.
        publishRequest.setLat(String.valueOf(place.location.latitude));
        publishRequest.setLng(String.valueOf(place.location.longitude));
        publishRequest.setActivityDetail(autoCompleteTextViewProduce.getText().toString());
        // The cover is sent as a File and the pictures as their path strings.
        publishRequest.setActivityGraph(coverFile);
        publishRequest.setPictureGroup(pictures);
        publishPresenter.publishActivity(publishRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选图结果在 SelectedPhotos 里
        if (resultCode != Activity.RESULT_OK || SelectedPhotos.getSelectedPaths().isEmpty()) {
            return;
        }
        if (pickCover) {
            // Only the first selected path is used as the cover.
            coverFile = new File(SelectedPhotos.getSelectedPaths().get(0));
            Glide.with(this).load(coverFile).into(imageViewActivity);
            // Hiding this container once the cover image is loaded takes the pick prompt off the
            // screen.
            llimageViewActivity.setVisibility(View.GONE);
        } else {
            pictures = new ArrayList<>(SelectedPhotos.getSelectedPaths());
            // The row shows how many pictures were picked, for example 3 paths produce a count of
            // 3.
            textViewUploadimg.setText("已选" + pictures.size() + "张");
        }
    }

    /** LocationActivity 发送的地点 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiSelected(PoiInfo poiInfo) {
        // A later event replaces the earlier place. Delivery on the main thread lets the text view
        // be updated directly.
        place = poiInfo;
        textActivityAdressdea.setText(poiInfo.address);
    }

    @Override
    public void pickValue(com.diycoder.citypick.model.AddressModel address) {
        province = address.getProvince();
        city = address.getCity();
        district = address.getDistrict();
        // The three parts are shown joined by single spaces.
        textActivityCity.setText(province + " " + city + " " + district);
    }

    @Override
    public void showTypeData(HomeResponse homeResponse) {
        // Clearing before refilling makes a repeated load replace the types instead of duplicating
        // them.
        types.clear();
        for (HomeResponse.ActivityType type : homeResponse.getActivityTypes()) {
            AtyType atyType = new AtyType();
            atyType.setId(type.getId());
            atyType.setName(type.getName());
            types.add(atyType);
        }
        ((AtyTypeSpinnerAdapter) spinnerType.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void showError(String strError) {
        ToastUtil.show(strError, this);
    }

    @Override
    public void onReleaseInitSuccess(IntegralDeductionResponse integralDeductionResponse) {
        // The cost is only shown in a toast. It is not stored or checked before publishing.
        ToastUtil.show("发布活动需要" + integralDeductionResponse.getIntegral() + "积分", this);
    }

    @Override
    public void onReleaseInitFailure(String strError) {
        ToastUtil.show(strError, this);
    }

    @Override
    public void onSuccess(PaymentInfo paymentInfo) {
        // Only the exact string "1" opens the payment screen, and this page stays open behind it.
        // Any other value, including null, counts as published and closes the page.
        if ("1".equals(paymentInfo.getNeedPay())) {
            AtyFree.start(this, paymentInfo.getChargeInfo());
            return;
        }
        ToastUtil.show("发布成功", this);
        finish();
    }

    @Override
    public void onFailure(String strError) {
        // On failure the form stays filled, so the user can publish again.
        ToastUtil.show(strError, this);
    }
}
