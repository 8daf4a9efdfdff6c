/*
 * Extends IBaseView with three callbacks, which receive a list of RedPackeBean items, a single
 * RedPackInfo, and a single RedBag passed to OpenRedBag.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.RedBag;
import com.belnevo.haohuo.belnevo.bean.RedPackInfo;
import com.belnevo.haohuo.belnevo.bean.RedPackeBean;

import java.util.List;

public interface RedPacketView extends IBaseView {
	void getRedList(List<RedPackeBean> billList);
	void getInfo(RedPackInfo info);
	void OpenRedBag(RedBag redBag);
}
