/*
 * Extends IBaseView with a callback for a list of SelectUserInfo items and one that receives a
 * single VersionBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;
import com.belnevo.haohuo.belnevo.bean.VersionBean;

import java.util.List;

public interface MainActivityView extends IBaseView {
	void getUserInfo(List<SelectUserInfo> userInfoList);
	void getVersionInfo(VersionBean versionBean);
}
