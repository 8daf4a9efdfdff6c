/*
 * Extends IBaseView with one callback that receives a list of PraiseBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.PraiseBean;

import java.util.List;

public interface PraiseView extends IBaseView {
	void getList(List<PraiseBean> praiseList);
}
