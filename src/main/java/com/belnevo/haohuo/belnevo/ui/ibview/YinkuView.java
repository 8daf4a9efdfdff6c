/*
 * Extends IBaseView with one callback that receives a single YinkuBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.YinkuBean;

public interface YinkuView extends IBaseView {
	void getList(YinkuBean datalist);
}
