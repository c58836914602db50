/*
 * Lets the user pick a place by keyword and returns it to the caller. Every edit of the search box
 * sends a suggestion request limited to the city cached in preferences, and each result replaces
 * the list. Tapping an item puts its address and coordinates in an OK result and closes the
 * screen. Cancel closes without setting a result, so the caller gets Android's default canceled
 * result. The activity listens for results on the SuggestionSearch it creates and destroys it in
 * onDestroy.
 */
package com.dorretro.vacation.bdmap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dalvirio.lib.adapter.recycler.BaseRecyclerAdapter;
import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.EventBusActivity;
import com.dorretro.vacation.bdmap.adapter.SuggestionRecyclerAdapter;
import com.dorretro.vacation.constant.PrefKeys;
import com.dorretro.vacation.util.LocationUtil;

import java.util.ArrayList;

/**
 * 地点搜索：输入关键字列出建议地点，点选后把地址和经纬度（MAP_SEARCH_*）交回 LocationActivity
 */
public class MapSearchActivity extends EventBusActivity implements OnGetSuggestionResultListener {

    private EditText searchEdit;
    private SuggestionRecyclerAdapter suggestionAdapter;
    private SuggestionSearch suggestionSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        searchEdit = findViewById(R.id.et_search);
        RecyclerView searchList = findViewById(R.id.rv_search);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);

        suggestionAdapter = new SuggestionRecyclerAdapter();
        // The list starts empty and is filled only by onGetSuggestionResult.
        suggestionAdapter.setItems(new ArrayList<SuggestionResult.SuggestionInfo>());
        suggestionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SuggestionResult.SuggestionInfo info = suggestionAdapter.getItem(position);
                Intent data = new Intent();
                // The address is city, district and key joined with no separator; for example city
                // "A", district "B" and key "C" give "ABC".
                data.putExtra("MAP_SEARCH_ADDRESS", info.city + info.district + info.key);
                // The coordinates are sent as two separate double extras, so the caller reads each
                // one with getDoubleExtra.
                data.putExtra("MAP_SEARCH_LONGITUDE", info.pt.longitude);
                data.putExtra("MAP_SEARCH_LATITUDE", info.pt.latitude);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setAdapter(suggestionAdapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This runs after every change, including clearing the box, so each keystroke sends
            // one request; the city comes from the CITY preference written by MainActivity's
            // location listener.
            @Override
            public void afterTextChanged(Editable s) {
                // 定位到的城市优先
                suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString())
                        .city(LocationUtil.getString(MapSearchActivity.this, PrefKeys.CITY)));
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        // A null result or any error code empties the list, so suggestions for the previous
        // keyword do not stay on screen.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            suggestionAdapter.setItems(new ArrayList<SuggestionResult.SuggestionInfo>(), true);
            return;
        }
        suggestionAdapter.setItems(result.getAllSuggestions(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SuggestionSearch created in onCreate, whose result listener is this
        // activity.
        suggestionSearch.destroy();
    }
}
