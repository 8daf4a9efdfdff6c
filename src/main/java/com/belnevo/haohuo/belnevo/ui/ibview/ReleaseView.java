/*
 * Extends IBaseView with callbacks for an image URL String, a BangInfoBean and a list of label
 * Strings, plus a releaseSuc and releaseFail pair where only the failure side carries a message.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.BangInfoBean;

import java.util.List;

public interface ReleaseView extends IBaseView {
	void getImageUrl(String imageUrl);

	void getInfo(BangInfoBean info);

	void getLable(List<String> asList);

	void releaseSuc();

	void releaseFail(String message);
}
