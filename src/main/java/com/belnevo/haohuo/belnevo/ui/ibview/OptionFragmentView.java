/*
 * Extends IBaseView with a callback that receives one MyOptionBean, plus parameterless Error and
 * deletSuc callbacks.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.MyOptionBean;

public interface OptionFragmentView extends IBaseView {
	void getList(MyOptionBean status);

	void Error();

	void deletSuc();
}
