/*
 * Extends IBaseView with one callback that receives a list of SysMsgBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SysMsgBean;

import java.util.List;

public interface SysMsgView extends IBaseView {
	void getList(List<SysMsgBean> msg);
}
