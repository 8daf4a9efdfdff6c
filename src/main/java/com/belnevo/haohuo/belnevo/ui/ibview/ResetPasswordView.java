/*
 * Extends IBaseView with one parameterless callback, getStat.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface ResetPasswordView extends IBaseView {
	void getStat();
}
