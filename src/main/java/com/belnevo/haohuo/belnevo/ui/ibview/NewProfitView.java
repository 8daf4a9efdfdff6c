/*
 * Extends IBaseView with one callback that receives a list of NewProfitBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.NewProfitBean;

import java.util.List;

public interface NewProfitView extends IBaseView {
	void getProfitList(List<NewProfitBean> datalist3);
}
