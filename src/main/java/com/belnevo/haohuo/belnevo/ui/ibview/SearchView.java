/*
 * Extends IBaseView with callbacks for a SearchAllBean result, a SearchHisBean and a parameterless
 * deletHis; SearchAllView receives the same SearchAllBean type.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SearchAllBean;
import com.belnevo.haohuo.belnevo.bean.SearchHisBean;

public interface SearchView extends IBaseView {
	void getSearch(SearchAllBean msg);

	void getSearchHis(SearchHisBean msg);

	void deletHis();
}
