// Stand-in for the map SDK's SuggestionSearch (baidu mapapi search): answers from a small built-in
// place list, keeping the places in the asked city whose name or district contains the keyword,
// and delivers the result to the listener later on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    // name,city,district,longitude,latitude
    private static final String[] PLACES = {
            "光谷广场,武汉市,洪山区,114.398,30.505", "武汉大学,武汉市,武昌区,114.365,30.537", "黄鹤楼,武汉市,武昌区,114.305,30.545",
            "江汉路步行街,武汉市,江汉区,114.291,30.580", "汉口火车站,武汉市,江汉区,114.257,30.618", "武汉天地,武汉市,江岸区,114.304,30.610",
            "楚河汉街,武汉市,武昌区,114.339,30.558", "天安门广场,北京市,东城区,116.397,39.903", "三里屯太古里,北京市,朝阳区,116.455,39.934",
            "中关村,北京市,海淀区,116.310,39.983", "外滩,上海市,黄浦区,121.490,31.237", "陆家嘴,上海市,浦东新区,121.501,31.239",
            "天河城,广州市,天河区,113.325,23.132", "深圳湾公园,深圳市,南山区,113.947,22.505"};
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
                found.add(new SuggestionResult.SuggestionInfo(p[0], p[1], p[2],
                        new LatLng(Double.parseDouble(p[4]), Double.parseDouble(p[3]))));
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

    // Drops the listener, so no answer still on its way reaches a closed screen.
    public void destroy() {
        listener = null;
    }
}
