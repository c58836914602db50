/*
 * Shows the points rules in a list. onCreate binds the views, sets the title, asks
 * MessagePresenter to load the rules with the user's access token, and attaches an IntegralAdapter
 * backed by the points list. onPointsLoaded turns each returned reward into a ProfileInfo row,
 * appends it to points and refreshes the adapter. Tapping a row shows its title in a toast.
 */
package com.dorretro.vacation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.IntegralAdapter;
import com.dorretro.vacation.bean.ProfileInfo;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.RewardListContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.RewardListResponse;
import com.dorretro.vacation.presenter.MessagePresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends EventBusActivity implements RewardListContract.View2, IntegralAdapter.OnIntegralClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read once, when the activity is constructed. It supplies the access token for the rules
     * request.
     */
    User user = UserSession.getUser();
    private RecyclerView recyclerView;
    private IntegralAdapter adapter;
    private List<ProfileInfo> points;
    private MessagePresenter presenter = new MessagePresenter(this);
    private AddressRequest request = new AddressRequest();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity so the presenter stops calling back into it, then sets the
        // reference to null.
        presenter.detachView(this);
        presenter = null;
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("积分");
        request.setAccessToken(user.getAccessToken());
        // The request is sent before points and adapter are created. onPointsLoaded relies on both
        // existing by the time it runs.
        presenter.loadIntegralRules(request);
        points = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralAdapter(this, points, this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPointsLoaded(RewardListResponse rewardList) {
        // ProfileInfo fields hold reward data: title goes to nickname, "#" plus subtitle goes to
        // avatar, and the login, participate and publish points go to bio, city and gender as
        // strings. For example, loginIntegral 5 becomes bio "5".
        for (int i = 0; i < rewardList.getRewards().size(); i++) {
            ProfileInfo userinfo = new ProfileInfo();
            userinfo.setNickname(rewardList.getRewards().get(i).getTitle());
            userinfo.setAvatar("#" + rewardList.getRewards().get(i).getSubTitle());
            userinfo.setBio(String.valueOf(rewardList.getRewards().get(i).getLoginIntegral()));
            userinfo.setCity(String.valueOf(rewardList.getRewards().get(i).getParticipateIntegral()));
            userinfo.setGender(String.valueOf(rewardList.getRewards().get(i).getPublishIntegral()));
            // Rows are appended and never cleared, so each callback adds to the rows already in
            // the list.
            points.add(userinfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String err) {
        ToastUtil.showToast(err,this);
    }

    @Override
    public void onIntegralClick(ProfileInfo info) {
        // The nickname holds the reward's title, so the toast shows that title.
        ToastUtil.showToast(info.getNickname(),this);
    }
}
