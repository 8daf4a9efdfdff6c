/*
 * addAttentionSuc and addAttentionFail carry no data, getError reports a failure, and
 * getAttentList and getAddList deliver AttentUserBean and FenSiBean lists.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.belnevo.haohuo.belnevo.bean.FenSiBean;

import java.util.List;

public interface AddAttentView extends IBaseView {

    void addAttentionSuc();

    void addAttentionFail();

    void getError();

    void getAttentList(List<AttentUserBean> list);

    void getAddList(List<FenSiBean> list);
}
