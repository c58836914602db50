/*
 * Stand-in for the Baidu search SDK's suggestion search (com.baidu.mapapi.search.sug.SuggestionSearch), which no
 * registry here serves. Answers, on the main thread, with the places of the stand-in's small place list (PlaceList)
 * whose name or address holds the keyword, those in the given city first.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (String[] place : PlaceList.matching(option.keyword, option.city)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place[PlaceList.NAME];
            info.city = place[PlaceList.CITY];
            info.district = place[PlaceList.DISTRICT];
            info.address = place[PlaceList.ADDRESS];
            info.pt = PlaceList.location(place);
            list.add(info);
        }
        final SuggestionResult result = new SuggestionResult(list);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
