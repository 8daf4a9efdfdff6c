/*
 * Extends IBaseView with a callback for a list of OnlineTypeBean items, a parameterless Error
 * callback, and a success and failure pair for adding attention.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.OnlineTypeBean;

import java.util.List;

public interface OnlineTypeView extends IBaseView {
	void getTypeList(List<OnlineTypeBean> onlineTypeList);
	void Error();
	void addAttentionSuc();
	void addAttentionFail();
}
