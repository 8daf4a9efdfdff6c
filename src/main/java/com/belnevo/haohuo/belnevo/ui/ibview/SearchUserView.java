/*
 * Extends IBaseView with one callback that receives a list of SearchUserBean items.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SearchUserBean;

import java.util.List;

public interface SearchUserView extends IBaseView {
	void getList(List<SearchUserBean> list);
}
