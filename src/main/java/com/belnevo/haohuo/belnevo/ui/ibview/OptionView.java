/*
 * Extends IBaseView with callbacks for the TouPiao outcome, an AllComment list and an OptionBean
 * detail. It also has String messages from getCollect, getZan2 and getZan3, and parameterless
 * signals for comments and attention.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.AllComment;
import com.belnevo.haohuo.belnevo.bean.OptionBean;

public interface OptionView extends IBaseView{
	/**
	 * TouPiaoSuc and TouPiaoFail form a pair: the success side receives a message String and the
	 * failure side receives an error String.
	 */
	void TouPiaoSuc(String msg);
	void TouPiaoFail(String error);

	void getCommentList(AllComment commentList);

	void getDetail(OptionBean data);

	void getCollect(String msg);
	void getZan2(String msg);
	void getZan3(String msg);
	void getComSuc();

	void addAttentionSuc();

	void addAttentionFail();
}
