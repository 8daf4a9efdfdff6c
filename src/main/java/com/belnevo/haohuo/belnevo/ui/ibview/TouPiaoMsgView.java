/*
 * Extends IBaseView with one callback that receives a single MsgTPBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.MsgTPBean;

public interface TouPiaoMsgView extends IBaseView {
	void getList(MsgTPBean listBean);
}
