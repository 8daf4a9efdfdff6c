/*
 * Extends IBaseView with callbacks for a list of CateInfoBean items, a single Classification and a
 * single CateTwo, each delivered through its own method.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.CateInfoBean;
import com.belnevo.haohuo.belnevo.bean.CateTwo;
import com.belnevo.haohuo.belnevo.bean.Classification;

import java.util.List;

public interface RecommendTypeView extends IBaseView {
	void getList(List<CateInfoBean> data);

	void getOneType(Classification cate);

	void getOtherList(CateTwo cate);
}
