/*
 * Extends IBaseView with one callback that receives a single MyWalletBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.MyWalletBean;

public interface MyWalletView extends IBaseView {
	void getInfo(MyWalletBean user);
}
