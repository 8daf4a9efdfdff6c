/*
 * Extends IBaseView with one callback that receives a list of NewProfitBean items, the same
 * element type that NewProfitView uses.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.NewProfitBean;

import java.util.List;

public interface NewRedPackageView extends IBaseView {
	void getRedList(List<NewProfitBean> datalist2);
}
