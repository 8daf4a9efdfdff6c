/*
 * Extends IBaseView with two callbacks: one receives a list of SelectUserInfo items, and the other
 * takes no data.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;

import java.util.List;

public interface HobyView extends IBaseView {
	void getInfo(List<SelectUserInfo> hobyList);

	void saveSuc();
}
