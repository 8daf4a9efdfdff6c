/*
 * Extends IBaseView with one callback that receives a single MsgInfoBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.MsgInfoBean;

public interface MyMessageView extends IBaseView {
	void getInfo(MsgInfoBean type);
}
