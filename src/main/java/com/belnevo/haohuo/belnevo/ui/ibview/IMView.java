/*
 * Extends IBaseView with a callback that takes a single IMBean and a parameterless getSuc
 * callback.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.IMBean;

public interface IMView extends IBaseView {

	void getList(IMBean msg);

	void getSuc();
}
