/*
 * Loads, shows and saves the signed-in user's profile. On create it puts the session access token
 * on both a load request and an update request, then asks DetailPresenter2 for the profile;
 * onUserInfoLoaded fills the form and the province, city and district fields. Taps go through
 * onViewClicked: the sex popup, date picker and city picker write back into the form or the
 * address fields, and the title-bar save copies the non-empty form values into both currentUser
 * and the update request before calling updatePresenter. A picked gallery image is shown at once
 * and its compressed path is submitted through the same update request, and onSuccess posts an
 * avatar event only while avatarChanged is set.
 */
package com.dorretro.vacation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.ProfileUpdateContract;
import com.dorretro.vacation.contract.UserProfileContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.ProfileUpdateRequest;
import com.dorretro.vacation.dao.net.respone.UserProfile;
import com.dorretro.vacation.presenter.DetailPresenter2;
import com.dorretro.vacation.presenter.GenericActionPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.RoundImageView;
import com.dorretro.vacation.util.ToastUtil;
import com.dorretro.vacation.widget.CustomDatePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.diycoder.citypick.widget.CityPickerPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AtyUserSetting extends EventBusActivity implements ProfileUpdateContract.View2, UserProfileContract.View2, CityPickerPopWindow.CityPickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.imageView_avator)
    RoundImageView imageViewAvator;
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_sex)
    TextView editSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_edit_userphone)
    EditText tvEditUserphone;
    @BindView(R.id.tv_edit_birth)
    TextView tvEditBirth;
    @BindView(R.id.ll_edit_birth)
    LinearLayout llEditBirth;
    @BindView(R.id.tv_edit_adress)
    TextView tvEditAdress;
    @BindView(R.id.tv_edit_realname)
    EditText tvEditRealname;
    @BindView(R.id.tv_edit_signature)
    EditText tvEditSignature;
    @BindView(R.id.ll_avator)
    LinearLayout llAvator;
    @BindView(R.id.ll_edit_adress)
    LinearLayout llEditAdress;
    /**
     * Read from the session when the activity is constructed; the save handler and
     * onUserInfoLoaded write values straight into this object.
     */
    User currentUser = UserSession.getUser();
    File avatarFile;
    /**
     * Path of the picked image as the selector returned it, not the compressed one; it is written
     * into currentUser only by onSuccess while avatarChanged is true.
     */
    String avatarPath = "";
    /**
     * Set after a gallery pick is handled and cleared whenever save is tapped, so onSuccess
     * decides from it whether to post the avatar event.
     */
    private boolean avatarChanged = false;
    /**
     * Shared by the sex and avatar bottom dialogs; dismissPopup nulls it so the next dialog builds
     * a new window.
     */
    private PopupWindow popupWindow;
    /**
     * Both presenters are created with this activity as their view and detached in onDestroy.
     */
    private GenericActionPresenter updatePresenter = new GenericActionPresenter(this);
    private DetailPresenter2 userInfoPresenter = new DetailPresenter2(this);
    private AddressRequest userInfoRequest = new AddressRequest();
    /**
     * Reused for every save and avatar upload, so a field set once (an avatar path, a sex value)
     * stays on the request for later submissions.
     */
    private ProfileUpdateRequest userUpdateRequest = new ProfileUpdateRequest();
    private CustomDatePicker datePicker;
    /**
     * Sent on every save, even when empty; filled by onUserInfoLoaded and replaced by pickValue.
     */
    String province = "";
    String city = "";
    String district = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Each presenter is detached from this view and its field cleared once the activity is
        // being destroyed.
        super.onDestroy();
        updatePresenter.detachView(this);
        updatePresenter = null;
        userInfoPresenter.detachView(this);
        userInfoPresenter = null;
    }


    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");
        tvTitleRight.setText("保存");
        tvTitleRight.setVisibility(View.VISIBLE);
        // Both requests need the token before use; the profile load is issued last so its request
        // already carries it.
        userUpdateRequest.setAccessToken(currentUser.getAccessToken());
        userInfoRequest.setAccessToken(currentUser.getAccessToken());
        userInfoPresenter.loadUserProfile(userInfoRequest);
    }

    /**
     * Starts this screen through IntentUtils with no extras.
     */
    public static void start(Context context) {
        IntentUtils.startActivity(context, AtyUserSetting.class);
    }

    /**
     * tv_edit_userphone is bound here but has no case below, so a tap on it does nothing in this
     * method.
     */
    @OnClick({R.id.imageView_avator, R.id.iv_back, R.id.tv_titleRight, R.id.ll_sex, R.id.tv_edit_userphone, R.id.ll_edit_birth, R.id.ll_edit_adress, R.id.ll_avator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_avator:
                openImageSelector();
                break;
            case R.id.iv_back:
                AtyUserSetting.this.finish();
                break;
            case R.id.ll_avator:
                openImageSelector();
                break;
            case R.id.tv_titleRight:
                // Cleared first so a plain form save does not report an avatar change in
                // onSuccess.
                avatarChanged = false;
                // 修改性别、生日、地区、真实姓名、个性签名
                if (!editSex.getText().equals("")) {
                    if (editSex.getText().equals("男")) {
                        currentUser.setSex(1);
                        userUpdateRequest.setSex("1");
                    } else {
                        currentUser.setSex(2);
                        userUpdateRequest.setSex("2");
                    }
                }
                // Skipped while the field still shows the placeholder prompt, which means no date
                // has been loaded or picked.
                if (!tvEditBirth.getText().equals("请选择出生日期")) {
                    currentUser.setBirthday(tvEditBirth.getText().toString());
                    userUpdateRequest.setBirthday(tvEditBirth.getText().toString());
                }
                if (!tvEditRealname.getText().toString().equals("")) {
                    currentUser.setRealName(tvEditRealname.getText().toString());
                    userUpdateRequest.setRealName(tvEditRealname.getText().toString());
                }
                if (!tvEditSignature.getText().toString().equals("")) {
                    currentUser.setSignature(tvEditSignature.getText().toString());
                    userUpdateRequest.setSignature(tvEditSignature.getText().toString());
                }

                // The address is always sent, taken from the fields rather than the label text.
                userUpdateRequest.setCity(city);
                userUpdateRequest.setProvince(province);
                userUpdateRequest.setDistrict(district);
                updatePresenter.updateProfile(userUpdateRequest);
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_edit_birth:
                // A new picker is built on each tap and opened on the text currently shown,
                // placeholder or date.
                showBirthPicker();
                datePicker.show(tvEditBirth.getText().toString());
                break;
            case R.id.ll_edit_adress:
                // A new picker per tap; the listener is set after showing, and the choice arrives
                // in pickValue.
                CityPickerPopWindow pickerView = new CityPickerPopWindow(this);
                pickerView.showPopupWindow(tvEditAdress);
                pickerView.setCityPickListener(this);
                break;
        }
    }

    /**
     * Builds a date picker from 1930-01-01 00:00 up to the current minute, with the time part
     * hidden. The listener keeps only the text before the space, so a pick of "1990-05-12 00:00"
     * shows as "1990-05-12".
     */
    private void showBirthPicker() {
        // 当前时间作为可选日期的上限
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = simpleDateFormat.format(new Date());
        datePicker = new CustomDatePicker(this, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                tvEditBirth.setText(time.split(" ")[0]);
            }
        }, "1930-01-01 00:00", now);
        datePicker.showTime(false);
        datePicker.setLoop(false);
    }

    /**
     * Bottom popup whose album and camera rows serve as the male and female choices. The window is
     * dimmed to half alpha while it shows, and the dismiss listener sets alpha back to 1. A
     * choice, cancel or, since the popup is focusable and outside-touchable, a tap outside all
     * dismiss it.
     */
    private void showSexDialog() {
        View contentView = View.inflate(this, R.layout.layout_sexbottom_dialog, null);
        TextView tv_album = (TextView) contentView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可触摸弹窗外部
        popupWindow.setOutsideTouchable(true);
        // 获得焦点
        popupWindow.setFocusable(true);

        // Dims the whole activity window behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // Runs on every dismissal, whatever closed the popup, so the dim is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // 设置弹窗的动画
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        // 弹窗显示在屏幕底部
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Writes only the label; the value reaches the request when save is tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        editSex.setText("男");
                        break;
                    case R.id.tv_camera:
                        editSex.setText("女");
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                dismissPopup();
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
    }

    /**
     * Same dimmed bottom popup as the sex dialog, but album opens a one-image gallery with request
     * code 1 and camera opens a capture with request code 188. Every branch, cancel included, ends
     * in dismissPopup.
     */
    private void showAvatarDialog() {
        View contentView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) contentView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可触摸弹窗外部
        popupWindow.setOutsideTouchable(true);
        // 获得焦点
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // 设置弹窗的动画
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        // 弹窗显示在屏幕底部
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        PictureSelector.create(AtyUserSetting.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(1);
                        break;
                    case R.id.tv_camera:
                        PictureSelector.create(AtyUserSetting.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(188);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                dismissPopup();
            }
        };
        tv_album.setOnClickListener(listener);
        tv_camera.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
    }

    /**
     * Does nothing when no popup exists or it is already hidden. Dismissing fires the popup's
     * listener, which restores window alpha.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Single-image gallery with an in-gallery camera tile, compression on and cropping off;
     * compression is what gives handleSelectedMedia a compressed path. The result returns with
     * request code 1.
     */
    private void openImageSelector() {
        PictureSelector.create(AtyUserSetting.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request code 1 is acted on; a cancel leaves the avatar view,
        // path and flag unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
            // The first selected item is shown centre-cropped right away, before any upload
            // finishes.
            Glide.with(this).load(PictureSelector.obtainMultipleResult(data).get(0).getPath()).apply(options).into(imageViewAvator);
            avatarPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
            handleSelectedMedia(PictureSelector.obtainMultipleResult(data));

            // Set after the upload call, so the onSuccess for this upload reports the avatar
            // change as long as it arrives after this line.
            avatarChanged = true;
        }

    }

    /**
     * For each compressed item, puts its compressed path on the update request and submits it at
     * once; with the selector limited to one image, that is normally one request. Items without
     * compression are skipped, and nothing is uploaded for them.
     */
    private void handleSelectedMedia(List<LocalMedia> mediaList) {
        for (LocalMedia media : mediaList) {
            Log.e("获取商品的规格:", "商品规格" + media.isCompressed());
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                Log.e("获取商品的规格:", "商品规格" + path);
                avatarFile = new File(path);
                Log.e("获取商品的规格:", "商品规格" + path);
                userUpdateRequest.setAvatar(path);
                updatePresenter.updateProfile(userUpdateRequest);
            }
        }
    }

    /**
     * Shared by form saves and avatar uploads. Only when avatarChanged is set does it store the
     * local avatarPath on the session user and broadcast UPADTE_AVATAR.
     */
    @Override
    public void onSuccess(String result) {
        if (avatarChanged) {
            currentUser.setAvatar(avatarPath);
            EventBus.getDefault().post(BaseEvent.UPADTE_AVATAR);
        }
        ToastUtil.show("更新成功！", this);
    }

    /**
     * Failure text from the update presenter is shown as is.
     */
    @Override
    public void onFailure(String message) {
        ToastUtil.show(message, this);
    }

    /**
     * An empty avatar shows the app logo and clears the session avatar; otherwise the URL is
     * loaded and stored. Sex 1 or 2 sets the label, and any other value leaves the label as it
     * was. The address is shown joined by spaces ("A B C") and also kept in the fields, so a save
     * without the picker resends the loaded values.
     */
    @Override
    public void onUserInfoLoaded(UserProfile profile) {
        if (!profile.getAvatar().equals("")) {
            RequestOptions options = new RequestOptions().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(profile.getAvatar()).apply(options).into(imageViewAvator);
            currentUser.setAvatar(profile.getAvatar());
        } else {
            currentUser.setAvatar("");
            Glide.with(this).load(R.mipmap.logo).into(imageViewAvator);
        }
        editUsername.setText(profile.getUserName());
        if (profile.getSex() == 1) {
            editSex.setText("男");
        } else if (profile.getSex() == 2) {
            editSex.setText("女");
        }
        tvEditBirth.setText(profile.getBirthday());
        tvEditAdress.setText(profile.getProvince() + " " + profile.getCity() + " " + profile.getDistrict());
        province = profile.getProvince();
        city = profile.getCity();
        district = profile.getDistrict();
        tvEditRealname.setText(profile.getRealName());
        tvEditSignature.setText(profile.getSignature());
    }

    /**
     * Profile-load errors are shown as a toast, and the form stays as it is.
     */
    @Override
    public void onLoadError(String message) {
        ToastUtil.show(message, this);
    }

    /**
     * Replaces all three address parts together and refreshes the label in the same space-joined
     * form used by onUserInfoLoaded.
     */
    @Override
    public void pickValue(com.diycoder.citypick.model.AddressModel address) {
        // 修改用于提交的地址
        province = address.getProvince();
        city = address.getCity();
        district = address.getDistrict();
        tvEditAdress.setText(province + " " + city + " " + district);
    }
}
