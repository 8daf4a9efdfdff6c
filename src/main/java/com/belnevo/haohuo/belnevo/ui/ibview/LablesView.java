/*
 * Extends IBaseView with a callback that receives one LablesBean and two String callbacks, one for
 * an error message and one for a result.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.LablesBean;

public interface LablesView extends IBaseView {
	void getList(LablesBean lable);

	void saveError(String error);

	void saveLable(String result);
}
