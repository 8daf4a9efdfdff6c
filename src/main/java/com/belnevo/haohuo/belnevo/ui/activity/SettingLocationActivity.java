/*
 * Lets the user pick a city. On start it asks the presenter for the city list using the stored
 * phonestr, then fills a letter-grouped list that begins with a current-city row and hot-city
 * rows, and keeps an alphabet side bar in step with scrolling. Typing in the search box swaps the
 * grouped list for a result list, which the presenter fills after the keyboard's search action.
 * Tapping a result returns it at once with result code 300. Tapping a grouped row asks for
 * confirmation, saves through the presenter, and returns only from saveCitySuc. The letters and
 * dateList fields are matched to each other by their sort-letter strings.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.ItemAdapter;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.CityListBean;
import com.belnevo.haohuo.belnevo.bean.SearchCity;
import com.belnevo.haohuo.belnevo.ui.ibview.SettingLocationView;
import com.belnevo.haohuo.belnevo.ui.presenter.SettingLoactionPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.azlist.AZItemEntity;
import com.belnevo.haohuo.belnevo.widget.azlist.AZTitleDecoration;
import com.belnevo.haohuo.belnevo.widget.azlist.AZWaveSideBarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingLocationActivity extends BaseActivity implements SettingLocationView {
    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.bar_list)
    AZWaveSideBarView bar_list;
    @BindView(R.id.recycler_search)
    RecyclerView recycler_search;
    private CommonAdapter<SearchCity> cityCommonAdapter;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private SettingLoactionPresenter presenter=new SettingLoactionPresenter(this,this);
    private String phonestr;
    /**
     * Request parameters for the city-list call. Later requests build their own local maps, so
     * this one is never overwritten.
     */
    private Map<String,String> map=new HashMap<>();
    private ItemAdapter mAdapter;
    /**
     * Rows of the grouped list in display order: the current-city row, then hot cities, then
     * cities by letter. It is passed to mAdapter in initData, and getCityList appends to it.
     */
    private List<AZItemEntity<String>> dateList =new ArrayList<>();
    /**
     * Side-bar entries. The "热门城市" heading comes first, followed by the letters from the server,
     * so bar indexes follow this order.
     */
    private List<String> letters=new ArrayList<>();
    /**
     * Latest text in the search box. An empty value stops the search action from sending a
     * request.
     */
    private String key="";
    /**
     * Backing list for cityCommonAdapter. It is cleared on each text change and refilled by
     * getSearchCity.
     */
    private List<SearchCity> searchCities=new ArrayList<>();
    /**
     * Launch extra. Only the value "release" stops saveCitySuc from storing locationcity; if the
     * extra is absent this is null, so the city is stored.
     */
    private String from="";
    /**
     * City confirmed in the dialog, which saveCitySuc reads when it builds the result.
     */
    private String cityName;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_location;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(title_bar)
                .transparentBar() //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("选择城市");
        final LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recycler_list.setLayoutManager(linearLayoutManager);
        recycler_list.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));
        // Stays null when the intent carries no "from" extra, because this assignment replaces the
        // "" initializer.
        from = getIntent().getStringExtra("from");
        //滚动监听
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stays 0 while settling, so the log line shows 0 in that state.
                int itemIndex=0;
                switch (newState) {
                    //当屏幕停止滚动
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Syncs the side bar to the top visible row while idle or dragging;
                        // settling leaves the bar as it is.
                        itemIndex = linearLayoutManager.findFirstVisibleItemPosition();
                        bar_list.setSelect(getSelect(itemIndex));
                        break;
                    //当屏幕滚动且用户使用的触碰或手指还在屏幕上
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        itemIndex = linearLayoutManager.findFirstVisibleItemPosition();
                        bar_list.setSelect(getSelect(itemIndex));
                        break;
                    //由于用户的操作，屏幕产生惯性滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
                L.i("---->index"+itemIndex);
            }
        });
        phonestr = (String) MySharePreferencesUtils.getParam(this,"phonestr","");
        map.put("phonestr",phonestr);
        // The response arrives through getCityList, which fills dateList, letters and the side
        // bar.
        presenter.getCityList(map);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text hides the grouped list and clears old results, so stale matches
                // are not shown before a new search runs. cityCommonAdapter is created later in
                // initView, but it exists before any text change can fire.
                if (charSequence.length()>0){
                    recycler_list.setVisibility(View.GONE);
                    bar_list.setVisibility(View.GONE);
                    searchCities.clear();
                    cityCommonAdapter.notifyDataSetChanged();
                    recycler_search.setVisibility(View.VISIBLE);
                }else {
                    recycler_list.setVisibility(View.VISIBLE);
                    bar_list.setVisibility(View.VISIBLE);
                    recycler_search.setVisibility(View.GONE);
                }
                // Hides the empty hint on every edit; getSearchCity shows it again when a search
                // finds nothing.
                tv_empty.setVisibility(View.GONE);
                key=charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed here; other actions return false so default
                // handling continues. The local map shadows the field, so the city-list parameters
                // stay untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(edit_search);
                    if (!key.isEmpty()) {
                        Map<String,String> map=new HashMap<>();
                        map.put("key",key);
                        presenter.getSearch(map);
                    }
                    return true;
                }
                return false;
            }
        });
        recycler_search.setLayoutManager(new LinearLayoutManager(this));
        cityCommonAdapter = new CommonAdapter<SearchCity>(this, R.layout.item_adapter, searchCities) {
            @Override
            protected void convert(ViewHolder holder, final SearchCity s, int position) {
                // Each result row shows only the city's title in text_item_name.
                holder.setText(R.id.text_item_name, s.getTitle());
            }
        };
        cityCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // A search result is returned straight away, without calling saveCity and without
                // storing locationcity, unlike the path through the grouped list.
                bundle.putString("city", searchCities.get(position).getTitle());
                intent.putExtras(bundle);
                setResult(300, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler_search.setAdapter(cityCommonAdapter);
    }
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view to close the soft keyboard attached to that
        // window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /**
     * 快速滚动初始化
     */
    private void initEvent() {
        // Called from getCityList once letters is filled, so mAdapter must already exist from
        // initData. A position of -1 means no row has that letter, and no scroll happens.
        bar_list.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = mAdapter.getSortLettersFirstPosition(letter);
                if (position != -1) {
                    if (recycler_list.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_list.getLayoutManager();
                        // An offset of 0 puts the letter's first row at the top, instead of just
                        // scrolling it into view.
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        recycler_list.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        mAdapter=new ItemAdapter(dateList);
        recycler_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The position is captured here, and both the message and the saved city read
                // dateList at that index.
                AlertDialog dialog=new AlertDialog(SettingLocationActivity.this)
                        .builder()
                        .setMsg("是否要更改当前城市为" + dateList.get(position).getValue())
                        .setTitle("提示")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                map.put("phonestr", phonestr);
                                map.put("cityname", dateList.get(position).getValue());
                                // The outcome arrives through saveCitySuc or saveCityFail;
                                // cityName is what saveCitySuc returns.
                                presenter.saveCity(map);
                                cityName = dateList.get(position).getValue();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.show();
        }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * @Title: getCityList
     * @Description: 获取城市列表成功
     */
    @Override
    public void getCityList(CityListBean cityListBean) {
        // The heading goes in first, so side-bar index 0 covers the hot-city rows.
        letters.add("热门城市");
        letters.addAll(cityListBean.getZimulist());
        bar_list.setLetters(letters);
        initEvent();
        List<String> hotcity = cityListBean.getRes_city();
        AZItemEntity<String> hotCity=new AZItemEntity<>();
        // This sort letter is not in letters, so getSelect maps the current-city row to index 0 as
        // well.
        hotCity.setSortLetters("当前定位的城市");
        // When the server sends an empty current city, the row falls back to the stored
        // locationcity, which defaults to "".
        if (!cityListBean.getDangcity().isEmpty()) {
            hotCity.setValue(cityListBean.getDangcity());
        } else {
            hotCity.setValue((String) MySharePreferencesUtils.getParam(this, "locationcity", ""));
        }
        dateList.add(hotCity);
        for (int i=0;i<hotcity.size();i++){
            AZItemEntity<String> hotCities=new AZItemEntity<>();
            hotCities.setSortLetters("热门城市");
            hotCities.setValue(hotcity.get(i));
            dateList.add(hotCities);
        }
        List<CityListBean.CitylistBean> citylist = cityListBean.getCitylist();
        // Flattens the groups: each group's zimu becomes the sort letter of all its titles. For
        // example, group "A" with titles [x, y] adds two rows filed under "A".
        for (int i=0;i<citylist.size();i++){
            String zimu = citylist.get(i).getZimu();
            List<String> title = citylist.get(i).getTitle();
            for (int k=0;k<title.size();k++){
                AZItemEntity<String> cityLists=new AZItemEntity<>();
                cityLists.setSortLetters(zimu);
                cityLists.setValue(title.get(k));
                dateList.add(cityLists);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void getSearchCity(List<SearchCity> list) {
        // Results replace the earlier ones instead of adding to them. An empty list shows tv_empty
        // and leaves searchCities empty.
        searchCities.clear();
        if (list.size()>0) {
            tv_empty.setVisibility(View.GONE);
            searchCities.addAll(list);
            cityCommonAdapter.notifyDataSetChanged();
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveCitySuc() {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("city",cityName);
        intent.putExtras(bundle);
        setResult(300,intent);
        // Stores the chosen city as locationcity unless the activity was launched with from equal
        // to "release".
        if (!"release".equals(from)){
            MySharePreferencesUtils.setParam(this,"locationcity",cityName);
        }
        finish();
    }

    @Override
    public void saveCityFail() {
        // On failure the screen stays open with only a toast.
        ToastUtils.show(this,"城市保存失败");
    }

    /**
     * Returns the index of the first entry in letters equal to the row's sort letter, or 0 when
     * none matches. For example, with letters ["热门城市","A","B"], a row filed under "B" gives 2, and
     * the current-city row gives 0.
     */
    private int getSelect(int itemIndex) {
        int select=0;
        for (int i=0;i<letters.size();i++){
            if (letters.get(i).equals(dateList.get(itemIndex).getSortLetters())){
                select=i;
                break;
            }
        }
        return select;
    }
}
