/*
 * Extends IBaseView with one callback that receives a list of WayBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.WayBean;

import java.util.List;

public interface WayView extends IBaseView {
	void getInfo(List<WayBean> mine);
}
