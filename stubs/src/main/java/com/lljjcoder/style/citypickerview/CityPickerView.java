// Stand-in for the city picker library's CityPickerView (lljjcoder citypicker): a dialog of three
// lists (province, city, district) over a small built-in list of places; the confirm button hands
// the choice to OnCityItemClickListener.onSelected, the cancel button calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses PLACES once in the constructor and keeps the three chosen indexes as state shared by the
 * lists and buttons: preselect sets them from the config each time the picker is shown, a tap
 * resets every lower level to its first row and redraws it, and confirm hands over the beans at
 * those indexes. Unlike the library's wheels these are plain lists, and names outside PLACES
 * cannot be picked.
 */
public class CityPickerView {
    // province>city:district,district;city:district|province>...
    private static final String PLACES = "北京市>北京市:东城区,西城区,朝阳区,海淀区,丰台区"
            + "|上海市>上海市:黄浦区,徐汇区,静安区,浦东新区"
            + "|湖北省>武汉市:江岸区,江汉区,武昌区,洪山区,汉阳区;宜昌市:西陵区,伍家岗区,点军区"
            + "|广东省>广州市:天河区,越秀区,海珠区,白云区;深圳市:福田区,罗湖区,南山区,宝安区"
            + "|浙江省>杭州市:上城区,西湖区,滨江区,余杭区;宁波市:海曙区,江北区,鄞州区"
            + "|四川省>成都市:锦江区,青羊区,武侯区,成华区";

    private final List<ProvinceBean> provinces = new ArrayList<>();
    private Activity activity;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private AlertDialog dialog;
    private int provinceIndex, cityIndex, districtIndex;

    public CityPickerView() {
        for (String p : PLACES.split("\\|")) {
            String[] provinceParts = p.split(">");
            List<CityBean> cities = new ArrayList<>();
            for (String c : provinceParts[1].split(";")) {
                String[] cityParts = c.split(":");
                List<DistrictBean> districts = new ArrayList<>();
                for (String d : cityParts[1].split(",")) districts.add(new DistrictBean(d));
                cities.add(new CityBean(cityParts[0], districts));
            }
            provinces.add(new ProvinceBean(provinceParts[0], cities));
        }
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        preselect();
        LinearLayout lists = new LinearLayout(activity);
        int height = (int) (220 * activity.getResources().getDisplayMetrics().density);
        final Column<ProvinceBean> provinceList = new Column<>(lists, height);
        final Column<CityBean> cityList = new Column<>(lists, height);
        final Column<DistrictBean> districtList = new Column<>(lists, height);
        provinceList.show(provinces, provinceIndex);
        cityList.show(city(provinceIndex), cityIndex);
        districtList.show(district(), districtIndex);
        provinceList.view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = districtIndex = 0;
                provinceList.show(provinces, provinceIndex);
                cityList.show(city(provinceIndex), 0);
                districtList.show(district(), 0);
            }
        });
        cityList.view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                districtIndex = 0;
                cityList.show(city(provinceIndex), cityIndex);
                districtList.show(district(), 0);
            }
        });
        districtList.view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtIndex = position;
                districtList.show(district(), districtIndex);
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setView(lists)
                .setPositiveButton(config.confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ProvinceBean province = provinces.get(provinceIndex);
                        CityBean city = province.getCityList().get(cityIndex);
                        if (listener != null) {
                            listener.onSelected(province, city, city.getDistrictList().get(districtIndex));
                        }
                    }
                })
                .setNegativeButton(config.cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .create();
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private List<CityBean> city(int province) {
        return provinces.get(province).getCityList();
    }

    private List<DistrictBean> district() {
        return city(provinceIndex).get(cityIndex).getDistrictList();
    }

    // Starts at the province, city and district named in the config, where the list has them.
    private void preselect() {
        // A name that is null or not in PLACES leaves its level, and the levels under it, at the
        // first row: province 湖北省 with city 黄石市 opens on 湖北省, 武汉市, 江岸区.
        provinceIndex = cityIndex = districtIndex = 0;
        for (int p = 0; p < provinces.size(); p++) {
            if (!provinces.get(p).getName().equals(config.province)) continue;
            provinceIndex = p;
            List<CityBean> cities = city(p);
            for (int c = 0; c < cities.size(); c++) {
                if (!cities.get(c).getName().equals(config.city)) continue;
                cityIndex = c;
                List<DistrictBean> districts = cities.get(c).getDistrictList();
                for (int d = 0; d < districts.size(); d++) {
                    if (districts.get(d).getName().equals(config.district)) districtIndex = d;
                }
            }
        }
    }

    // One list of the dialog; the selected row is highlighted.
    private class Column<T> {
        final ListView view;

        Column(LinearLayout parent, int height) {
            view = new ListView(activity);
            parent.addView(view, new LinearLayout.LayoutParams(0, height, 1));
        }

        void show(List<T> items, final int selected) {
            int layout = config.itemLayout != 0 ? config.itemLayout : android.R.layout.simple_list_item_1;
            int textId = config.itemLayout != 0 ? config.itemTextViewId : android.R.id.text1;
            view.setAdapter(new ArrayAdapter<T>(activity, layout, textId, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    row.setBackgroundColor(position == selected ? Color.parseColor("#E8E8E8") : Color.TRANSPARENT);
                    return row;
                }
            });
            view.setSelection(selected);
        }
    }
}
