/*
 * Extends IBaseView with callbacks for a HomeBanner list, as HomeView also receives, String
 * messages through saveInfo and savePhone, and parameterless setError and saveError.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;

import java.util.List;

public interface SplashView extends IBaseView {
	void getBanner(List<HomeBanner> bannerList);
	void setError();
	void saveInfo(String msg);
	void saveError();
	void savePhone(String phone);
}
