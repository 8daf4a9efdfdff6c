/*
 * Extends IBaseView with a callback for a list of Codebean items and one for a String message.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.Codebean;

import java.util.List;

public interface UserInfoView extends IBaseView {
	void getJobs(List<Codebean> listbean);
	void showResult(String msg);
}
