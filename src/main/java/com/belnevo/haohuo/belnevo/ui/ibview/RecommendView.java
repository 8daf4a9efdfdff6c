/*
 * Extends IBaseView with one callback that receives a list of RecommendBean objects.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;

import java.util.List;

public interface RecommendView extends IBaseView {
	void getRecommendList(List<RecommendBean> recommendBeanList);
}
