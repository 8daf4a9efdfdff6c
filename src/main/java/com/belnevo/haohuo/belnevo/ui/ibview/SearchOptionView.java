/*
 * Extends IBaseView with one callback that receives a list of SearchOptionBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SearchOptionBean;

import java.util.List;

public interface SearchOptionView extends IBaseView {
	void getList(List<SearchOptionBean> list);
}
