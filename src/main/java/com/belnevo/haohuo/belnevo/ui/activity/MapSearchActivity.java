/*
 * Lets the user search for a place and returns the chosen one to the caller. initView loads the
 * saved city and creates a SuggestionSearch with this activity as its listener. It also binds a
 * list adapter to infoList. Tapping tv_search opens LocationSearchDialog; a non-empty keyword from
 * it becomes a suggestion request in that city. Results replace infoList in onGetSuggestionResult,
 * and tapping a row finishes with result code 102 and the place's extras. onDestroy releases the
 * search object.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.LocationSearchDialog;
import com.belnevo.haohuo.belnevo.widget.MaxHeightRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Place picker for AddLocationActivity: tv_search opens LocationSearchDialog, the chosen keyword
 * is searched in the current city and the picked place goes back with result code 102.
 */
public class MapSearchActivity extends BaseActivity implements OnGetSuggestionResultListener {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView)
    MaxHeightRecyclerView recyclerView;
    @BindView(R.id.ln_search)
    LinearLayout ln_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * The adapter holds this same list, so it must be changed in place and followed by a notify,
     * never reassigned.
     */
    private List<SuggestionResult.SuggestionInfo> infoList = new ArrayList<>();
    private CommonAdapter<SuggestionResult.SuggestionInfo> adapter;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Read once in initView and used both as the search scope and as the "location" extra of the
     * result.
     */
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("选择地址");
        // Falls back to a fixed default city when nothing has been saved under "locationcity"; the
        // cast assumes the stored value is a String.
        city = (String) MySharePreferencesUtils.getParam(this, "locationcity", "武汉");
        // Created here and released in onDestroy; its results arrive asynchronously through
        // onGetSuggestionResult.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<SuggestionResult.SuggestionInfo>(this, R.layout.location_info_item, infoList) {
            @Override
            protected void convert(ViewHolder holder, SuggestionResult.SuggestionInfo info, int position) {
                // The row shows the suggestion's key and its district.
                holder.setText(R.id.tv_key, info.getKey());
                holder.setText(R.id.tv_address, info.getDistrict());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes infoList directly, which holds because the adapter was built on
                // that list.
                SuggestionResult.SuggestionInfo info = infoList.get(position);
                Intent intent = new Intent();
                // Built as longitude then latitude, for example longitude 114.3 and latitude 30.5
                // give "114.3,30.5". A suggestion without coordinates gives an empty string.
                String point = info.getPt() == null ? "" : info.getPt().longitude + "," + info.getPt().latitude;
                intent.putExtra("location_point", point);
                // The city used for the search, not one taken from the picked suggestion.
                intent.putExtra("location", city);
                intent.putExtra("address", info.getKey());
                // Always sent empty, so a caller reading province gets "".
                intent.putExtra("province", "");
                // The caller tells this result apart by the fixed code 102, not by RESULT_OK.
                setResult(102, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * 0 means this screen has no fragment container.
     */
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            // The dialog receives the title bar and the search row, plus the current city.
            new LocationSearchDialog(this, "", titleBar, ln_search, city, new LocationSearchDialog.onItemClick() {
                @Override
                public void OnClick(String poi_in) {
                    // An empty keyword is ignored, so the list and the shown text stay as they
                    // were.
                    if (!poi_in.isEmpty()) {
                        // Shows the keyword before the asynchronous results arrive.
                        tv_search.setText(poi_in);
                        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(poi_in).city(city));
                    }
                }
            }).builder().show();
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Clearing first means a null result or one with no suggestions empties the list instead
        // of leaving old rows.
        infoList.clear();
        if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
            infoList.addAll(suggestionResult.getAllSuggestions());
        }
        // Called in every case, so the list on screen always matches infoList.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Guards the case where initView never created the search object; destroying it releases
        // the search before the activity goes.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        super.onDestroy();
    }
}
