/*
 * Delivers a DianPingBean list plus two data-less signals, getComSuc and Error.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.DianPingBean;

import java.util.List;

public interface DianPingView extends IBaseView {

    void getComSuc();

    void getList(List<DianPingBean> list);

    void Error();
}
