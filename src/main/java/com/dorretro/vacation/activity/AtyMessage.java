/*
 * Loads the user's messages and shows them as a vertical list. onCreate wires up the back button
 * and the RecyclerView, then asks the presenter to load messages using the session's access token.
 * The presenter answers through showNews or showError. showNews refills, in place, the same
 * messages list that the adapter was built with, so the adapter sees the new rows once it is
 * notified. The empty-state text is visible only when the loaded list has no entries.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.MessageAdapter;
import com.dorretro.vacation.bean.GoodsDetail;
import com.dorretro.vacation.contract.NewsContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.NewsResponse;
import com.dorretro.vacation.dao.net.respone.RewardListResponse;
import com.dorretro.vacation.presenter.OrderPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：点击系统消息进入消息详情
 */
public class AtyMessage extends EventBusActivity implements NewsContract.View2 {

    private TextView textViewMessage;
    private MessageAdapter adapter;
    /**
     * This same list object is handed to the adapter in onCreate and refilled by showNews.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<GoodsDetail> messages = new ArrayList<>();
    /**
     * Built with this activity as its view, so results come back through showNews or showError. It
     * is detached and dropped in onDestroy.
     */
    private OrderPresenter presenter = new OrderPresenter(this);
    private AddressRequest request = new AddressRequest();

    public static void start(Context context) {
        IntentUtils.startActivity(context, AtyMessage.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        textViewMessage = findViewById(R.id.textView_message);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, messages, null);
        recyclerView.setAdapter(adapter);
        // getUser() is dereferenced with no null check, so this screen expects a logged-in
        // session.
        request.setAccessToken(UserSession.getUser().getAccessToken());
        presenter.loadMessages(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter = null;
    }

    @Override
    public void showNews(NewsResponse news) {
        // Clearing first makes each response replace the list rather than add to it. For example,
        // two loads of three items show three rows, not six.
        messages.clear();
        for (RewardListResponse.Reward item : news.getList()) {
            GoodsDetail message = new GoodsDetail();
            message.setName("系统消息");    // MessageAdapter 只打开系统消息
            // Reward fields are carried in reused GoodsDetail slots: the subtitle goes in imageUrl
            // and the title goes in category.
            message.setImageUrl(item.getSubTitle());
            message.setCategory(item.getTitle());
            messages.add(message);
        }
        // Decided after the loop, so a response with an empty list shows the empty-state text and
        // hides nothing else.
        textViewMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String err) {
        ToastUtil.show(err);
    }
}
