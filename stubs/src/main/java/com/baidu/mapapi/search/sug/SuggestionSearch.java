// Stand-in for the map SDK's SuggestionSearch (baidu mapapi search): answers from a small built-in
// place list, keeping the places in the asked city whose name or district contains the keyword,
// and delivers the result to the listener later on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    // name,city,district
    private static final String[] PLACES = {
            "光谷广场,武汉市,洪山区", "武汉大学,武汉市,武昌区", "黄鹤楼,武汉市,武昌区",
            "江汉路步行街,武汉市,江汉区", "汉口火车站,武汉市,江汉区", "武汉天地,武汉市,江岸区",
            "楚河汉街,武汉市,武昌区", "天安门广场,北京市,东城区", "三里屯太古里,北京市,朝阳区",
            "中关村,北京市,海淀区", "外滩,上海市,黄浦区", "陆家嘴,上海市,浦东新区",
            "天河城,广州市,天河区", "深圳湾公园,深圳市,南山区"};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        String city = option.city == null ? "" : option.city.replace("市", "");
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (String place : PLACES) {
            String[] p = place.split(",");
            boolean inCity = city.isEmpty() || p[1].replace("市", "").equals(city);
            if (inCity && !keyword.isEmpty() && (p[0].contains(keyword) || p[2].contains(keyword))) {
                found.add(new SuggestionResult.SuggestionInfo(p[0], p[2]));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(new SuggestionResult(found));
            }
        });
        return true;
    }
}
