/*
 * Extends IBaseView with callbacks that deliver lists of TimeBean, HomeBanner and
 * RecommendBean.Banglist1Bean items, plus a parameterless success and failure pair for adding
 * attention.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.bean.TimeBean;

import java.util.List;

public interface HomeView extends IBaseView {

	void getTimeList(List<TimeBean> list);

	/**
	 * getBangList and getRecommentList take the same element type, so an implementer can tell the
	 * two lists apart only by which method was called.
	 */
	void getBangList(List<RecommendBean.Banglist1Bean> list);

	void getRecommentList(List<RecommendBean.Banglist1Bean> list);

	void addAttentionSuc();

	void addAttentionFail();

	void getBanner(List<HomeBanner> banner);
}
