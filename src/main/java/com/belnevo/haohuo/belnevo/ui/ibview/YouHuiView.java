/*
 * Extends IBaseView with a callback for a list of YouHuiBean items and a parameterless
 * addAttentionSuc and addAttentionFail pair.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.YouHuiBean;

import java.util.List;

public interface YouHuiView extends IBaseView {
	void getList(List<YouHuiBean> youhuiList);

	void addAttentionSuc();

	void addAttentionFail();
}
