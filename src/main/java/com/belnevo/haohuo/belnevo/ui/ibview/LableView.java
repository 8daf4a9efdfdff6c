/*
 * Extends IBaseView with a callback for a list of RecommendBean.Banglist1Bean items and a
 * parameterless success and failure pair for adding attention.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;

import java.util.List;

public interface LableView extends IBaseView {
	void getList(List<RecommendBean.Banglist1Bean> list);

	void addAttentionSuc();

	void addAttentionFail();
}
