/*
 * Extends IBaseView with one callback for a list of FeedBean items and one for a plain String
 * result.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.FeedBean;

import java.util.List;

public interface IderView extends IBaseView {
	void showType(List<FeedBean> feedList);
	void showResult(String result);
}
