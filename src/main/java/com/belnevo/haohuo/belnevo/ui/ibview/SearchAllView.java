/*
 * Extends IBaseView with one callback that receives a single SearchAllBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SearchAllBean;

public interface SearchAllView extends IBaseView{
	void getALl(SearchAllBean msg);
}
