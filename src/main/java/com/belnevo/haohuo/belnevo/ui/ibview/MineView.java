/*
 * Extends IBaseView with one callback that receives a UserInfo object and one that receives a
 * UserNumBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.bean.UserNumBean;

public interface MineView extends IBaseView {
	void getUserInfo(UserInfo user);

	void getCount(UserNumBean data);
}
