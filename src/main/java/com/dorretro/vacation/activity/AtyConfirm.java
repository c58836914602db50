/*
 * Registration screen for a single activity. initView reads the activity id from the intent, puts
 * it and the user's token into the detail and registration requests, and asks InvoicePresenter for
 * the activity status, which comes back through showActivityInfo or showSignInfo to fill the
 * header views. The user sets a participant count with the minus and plus buttons and enters a
 * name and phone. Confirm sends these through JsonOpPresenter, and on success SIGN_SUCCESS is
 * posted and the screen closes.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.ActivityDetailContract;
import com.dorretro.vacation.contract.ActivitySummaryContract;
import com.dorretro.vacation.contract.RegistrationContract;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.request.RegistrationRequest;
import com.dorretro.vacation.dao.net.respone.ActivityDetailResponse;
import com.dorretro.vacation.dao.net.respone.ActivitySummary;
import com.dorretro.vacation.presenter.InvoicePresenter;
import com.dorretro.vacation.presenter.JsonOpPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

public class AtyConfirm extends EventBusActivity implements RegistrationContract.View2, ActivityDetailContract.View2, ActivitySummaryContract.View2 {
    @BindView(R.id.imageView_activity)
    ImageView imageViewActivity;
    @BindView(R.id.textView_activit_title)
    TextView textViewActivitTitle;
    @BindView(R.id.textView_date)
    TextView textViewDate;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_activitynum)
    TextView textViewActivitynum;
    @BindView(R.id.editText_userName)
    EditText editTextUserName;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.textView_num)
    TextView textViewNum;
    @BindView(R.id.imageView_del)
    ImageView imageViewDel;
    @BindView(R.id.imageView_add)
    ImageView imageViewAdd;
    @BindView(R.id.text_point)
    TextView textPoint;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView_user)
    ImageView imageViewUser;

    /**
     * Intent extra key that start writes and initView reads; a missing extra gives id 0.
     */
    public static final String KEY_ID_TYPE = "KEY_ID_TYPE";
    /**
     * The activity id, from the intent; later overwritten by
     * showSignInfo.
     */
    private int activityId = 0;
    private final int typeId = 1;
    /**
     * presenter fetches the activity status and signPresenter submits the registration; both are
     * created with this view and detached in onDestroy.
     */
    private InvoicePresenter presenter = new InvoicePresenter(this);
    private JsonOpPresenter signPresenter = new JsonOpPresenter(this);
    /**
     * Gets the activity id and token in initView, but its count, phone and name only when confirm
     * is tapped.
     */
    private RegistrationRequest signRequest = new RegistrationRequest();
    private ActivityDetailRequest2 detailRequest = new ActivityDetailRequest2();
    User user = UserSession.getUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signact);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter = null;
        signPresenter.detachView(this);
        signPresenter = null;
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("活动报名");
        // signRequest takes the intent's id here. A later reassignment of activityId in
        // showSignInfo changes only the field, not this request.
        activityId = getIntent().getIntExtra(KEY_ID_TYPE, 0);
        signRequest.setActivityId(activityId);
        signRequest.setAccessToken(user.getAccessToken());
        detailRequest.setAccessToken(user.getAccessToken());
        detailRequest.setActivityId(activityId);
        // The views are filled by whichever of showActivityInfo or showSignInfo the presenter
        // calls.
        presenter.getActivityStatus(detailRequest);
    }

    /**
     * Puts the id in a bundle under KEY_ID_TYPE, which initView reads back.
     */
    public static void start(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID_TYPE, id);
        IntentUtils.startActivityWithBundle(context, AtyConfirm.class, bundle);
    }

    @Override
    public void showActivityInfo(ActivityDetailResponse response) {
        // Center-crops the image, shows a solid color until it loads, and caches all versions on
        // disk.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(response.getActivityGraph()).apply(options).into(imageViewActivity);
        // Prefixing "" turns numbers and booleans into text, so the CharSequence setText is used
        // rather than setText(int), which would treat an int as a resource id.
        textViewActivitynum.setText("" + response.getMaxParticipants());
        // Here the type view shows isCollected as text, while showSignInfo puts the activity cost
        // in the same view.
        textViewType.setText("" + response.isCollected());
        textViewActivitTitle.setText("" + response.getTitle());
        textViewDate.setText(response.getActivityStart());
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }


    @OnClick({R.id.iv_back, R.id.imageView_del, R.id.imageView_add, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.imageView_del:
                // Decrement rule: empty text counts as 1 and negatives reset to 1 before
                // subtracting; the count never drops below 1.
                if (textViewNum.getText().toString().equals("")) {
                    textViewNum.setText("1");
                }
                if (Integer.valueOf(textViewNum.getText().toString()) < 0) {
                    textViewNum.setText("1");
                }
                // For example, "3" becomes "2", and "1" becomes max(1, 0), which is "1".
                String numd = "" + Math.max(1, Integer.valueOf(textViewNum.getText().toString()) - 1);
                textViewNum.setText(numd);
                break;
            case R.id.imageView_add:
                // Empty text counts as 1 before adding, so an empty count becomes "2". The code
                // sets no upper limit.
                if (textViewNum.getText().toString().equals("")) {
                    textViewNum.setText("1");
                }
                String numA = "" + (Integer.valueOf(textViewNum.getText().toString()) + 1);
                textViewNum.setText(numA);
                break;
            case R.id.button_confirm:
                //                    创建发送请求
                String num = textViewNum.getText().toString();
                String phone = editTextPhone.getText().toString();
                String name = editTextUserName.getText().toString();
                // The name is checked before the phone, so only the first missing field is
                // reported. The count is sent as the displayed text without any check here.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("姓名不能为空！");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("电话不能为空！");
                } else {
                    signRequest.setCount(num);
                    signRequest.setPhone(phone);
                    signRequest.setName(name);
                    signPresenter.submitRegistration(signRequest);
                }
                break;
        }
    }

    @Override
    public void onSignSuccess(String message) {
        // Posts the event before finishing so subscribers can react to the new registration. The
        // message shown comes from the presenter.
        EventBus.getDefault().post(BaseEvent.SIGN_SUCCESS);
        ToastUtil.show(message);
        finish();//报名成功
    }

    @Override
    public void onSignFailed(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showSignInfo(ActivitySummary response) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(response.getActivityGraph()).apply(options).into(imageViewActivity);
        textViewActivitynum.setText("" + response.getMaxParticipants());
        textViewType.setText("" + response.getActivityCost());
        textViewActivitTitle.setText("" + response.getTitle());
        textViewDate.setText(response.getActivityTime());
        // Appends the points suffix after the integral value.
        textPoint.setText("" + response.getIntegral() + "积分");
        activityId = Integer.parseInt(response.getActivityId());
    }
}
