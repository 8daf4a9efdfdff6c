/*
 * Extends IBaseView with a single parameterless callback, forgetPw, for implementers to supply.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface ForgetPwView extends IBaseView {
	void forgetPw();
}
