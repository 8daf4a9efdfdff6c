/*
 * Extends IBaseView with three callbacks: two take lists, of MoneyInfoBean and YinInfoBean items
 * respectively, and one takes a single InfoTypeBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.InfoTypeBean;
import com.belnevo.haohuo.belnevo.bean.MoneyInfoBean;
import com.belnevo.haohuo.belnevo.bean.YinInfoBean;

import java.util.List;

public interface MoneyInfoView extends IBaseView {
	void getMonetList(List<MoneyInfoBean> yinList);

	void getTypeInfo(InfoTypeBean info);

	void getYinList(List<YinInfoBean> yinInfoList);
}
