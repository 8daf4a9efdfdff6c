/*
 * getCode carries no data, getUserInfo delivers a UserInfo, and getLogin passes a message string.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.UserInfo;

public interface CodeView extends IBaseView {
    void getCode();

    void getUserInfo(UserInfo userInfo);

    void getLogin(String msg);

}
