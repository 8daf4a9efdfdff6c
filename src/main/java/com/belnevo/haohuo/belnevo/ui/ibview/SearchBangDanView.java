/*
 * Extends IBaseView with one callback that receives a list of SearchBangDanBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SearchBangDanBean;

import java.util.List;

public interface SearchBangDanView extends IBaseView {
	void getList(List<SearchBangDanBean> list);
}
