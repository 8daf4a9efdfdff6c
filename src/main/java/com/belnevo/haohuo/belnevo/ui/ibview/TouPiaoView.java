/*
 * Extends IBaseView with a callback for one TouPiaoBean and a parameterless Error callback.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.TouPiaoBean;

public interface TouPiaoView extends IBaseView {
	void getList(TouPiaoBean topic);
	void Error();
}
