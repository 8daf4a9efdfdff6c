/*
 * Delivers three results through separate callbacks: a list of AttentInfoBean, a MsgCountInfo, and
 * a list of AttentUserBean.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.AttentInfoBean;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.belnevo.haohuo.belnevo.bean.MsgCountInfo;

import java.util.List;

public interface AttentView extends IBaseView {

    void getInfoList(List<AttentInfoBean> list);

    void getInfo(MsgCountInfo bean);

    void getAttentList(List<AttentUserBean> list);
}
