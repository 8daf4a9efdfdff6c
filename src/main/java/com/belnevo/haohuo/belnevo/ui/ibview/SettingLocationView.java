/*
 * Extends IBaseView with callbacks for a CityListBean and a list of SearchCity items, plus a
 * parameterless saveCitySuc and saveCityFail pair.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.CityListBean;
import com.belnevo.haohuo.belnevo.bean.SearchCity;

import java.util.List;

public interface SettingLocationView extends IBaseView {
	void getCityList(CityListBean msg);

	void getSearchCity(List<SearchCity> cityList);

	void saveCitySuc();

	void saveCityFail();
}
