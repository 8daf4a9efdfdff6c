/*
 * Extends IBaseView with callbacks for a UserBean.DatalistBean list and a whole UserBean, plus a
 * parameterless success and failure pair for adding attention.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.UserBean;

import java.util.List;

public interface UserView extends IBaseView {
	void getList(List<UserBean.DatalistBean> listBeans);
	void getUserInfo(UserBean data);

	void addAttentionSuc();

	void addAttentionFail();
}
