/*
 * Extends IBaseView with two String callbacks, getLogin and getRegister, and one callback that
 * receives a UserInfo object.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.UserInfo;

public interface LoginView extends IBaseView {
	void getLogin(String info);

	void getUserInfo(UserInfo user);

	void getRegister(String username);

}
