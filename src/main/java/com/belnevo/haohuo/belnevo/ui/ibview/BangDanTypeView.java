/*
 * Delivers RecommendBean.Banglist1Bean lists through getList; addAttentionSuc and addAttentionFail
 * report outcomes without data.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;

import java.util.List;

public interface BangDanTypeView extends IBaseView {

    void addAttentionSuc();

    void addAttentionFail();

    void getList(List<RecommendBean.Banglist1Bean> list);
}
