/*
 * Shows the user's delivery addresses and lets the user pick one, edit one or add a new one.
 * DataPresenter loads the list using the user's token, and onAddressListLoaded copies each
 * returned entry into an AdressBean appended to the list shared with the adapter. Picking an entry
 * stores it in AddressCache, posts GET_ADRESS_SUCCESS and closes the screen. An
 * UPDATE_ADRESS_SUCCESS event clears the list and loads it again.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.AddressAdapter;
import com.dorretro.vacation.bean.AdressBean;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.AddressListContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.respone.ResponeAddressList;
import com.dorretro.vacation.presenter.DataPresenter;
import com.dorretro.vacation.session.AddressCache;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AtyAdressList extends EventBusActivity implements AddressListContract.View2, AddressAdapter.AddressActionListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_adresslist)
    RecyclerView recyclerAdresslist;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * Created with this view at field initialisation and detached in onDestroy.
     */
    private DataPresenter presenter = new DataPresenter(this);
    private AddressRequest request = new AddressRequest();
    private AddressAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is changed in place followed by a
     * notify, so it must not be replaced after initView.
     */
    private List<AdressBean> addressList;
    User user = UserSession.getUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_list);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter = null;
    }

    private void initView() {
        tvTitleRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("收货地址");
        tvTitleRight.setText("新增地址");
        request.setAccessToken(user.getAccessToken());
        // Results land in onAddressListLoaded, which needs addressList and the adapter that are
        // created just below.
        presenter.loadAddressList(request);
        addressList = new ArrayList<>();

        recyclerAdresslist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this, addressList, this);
        recyclerAdresslist.setAdapter(adapter);




    }

    // Fills the list with sample addresses; not called.
    private void fillTestData() {
        // Adds five entries with ids 0 to 4, each with the index appended to its city and
        // district.
        for (int i = 0; i < 5; i++) {
            AdressBean address = new AdressBean();
            address.setId(i);
            address.setProvince("广东");
            address.setCity("珠海" + i);
            address.setDistrict("斗门" + i);
            address.setExact_location("V12asdhjashdf");
            address.setClient_name("周四");
            address.setClient_phone("123456789");
            addressList.add(address);
        }
    }

    /**
     * Opens this screen through IntentUtils with no extras.
     */
    public static void start(Context context) {
        IntentUtils.startActivity(context, AtyAdressList.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_titleRight:
                // Passes null where onAddressEdit passes the chosen address.
                AtyNewAdress.start(this, null);
                break;
        }
    }

    @Override
    public void onAddressSelected(AdressBean adressBean) {
        // The choice is stored before the event is posted, so subscribers to GET_ADRESS_SUCCESS
        // can read it from AddressCache.
        AddressCache.setAddress(adressBean);
        EventBus.getDefault().post(BaseEvent.GET_ADRESS_SUCCESS);
        finish();
    }


    @Override
    public void onAddressEdit(AdressBean adressBean) {
        AtyNewAdress.start(this, adressBean);
    }

    @Override
    public void onAddressListLoaded(ResponeAddressList responeAddressList) {
        // Appends to the list without clearing it. Callers that reload must clear first, as
        // onBaseEvent does, or entries are duplicated.
        for (int i = 0; i < responeAddressList.getAddresses().size(); i++) {
            AdressBean address = new AdressBean();
            address.setId(responeAddressList.getAddresses().get(i).getId());
            address.setProvince(responeAddressList.getAddresses().get(i).getProvince());
            address.setCity(responeAddressList.getAddresses().get(i).getCity());
            address.setDistrict(responeAddressList.getAddresses().get(i).getDistrict());
            address.setExact_location(responeAddressList.getAddresses().get(i).getExactLocation());
            address.setClient_name(responeAddressList.getAddresses().get(i).getClientName());
            address.setClient_phone(responeAddressList.getAddresses().get(i).getClientPhone());
            addressList.add(address);
        }
        // A single full-data notify after all entries are added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onBaseEvent(BaseEvent baseEvent) {
        // Lets the base class handle the event before this screen reacts to it.
        super.onBaseEvent(baseEvent);
        switch (baseEvent) {
            case UPDATE_ADRESS_SUCCESS:
                // Empties the view before reloading so stale entries disappear and the reload does
                // not append duplicates.
                addressList.clear();
                adapter.notifyDataSetChanged();
                request.setAccessToken(user.getAccessToken());
                presenter.loadAddressList(request);
                break;

        }
    }
}
