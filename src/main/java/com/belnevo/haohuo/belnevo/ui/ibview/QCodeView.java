/*
 * Extends IBaseView with one callback that receives a list of ShareBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.ShareBean;

import java.util.List;

public interface QCodeView extends IBaseView {
	void getList(List<ShareBean> shareBeanList);
}
