/*
 * One callback, getList, hands the screen a list of BangDanMsgBean from the presenter.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.BangDanMsgBean;

import java.util.List;

public interface BangDanMsgView extends IBaseView {

    void getList(List<BangDanMsgBean> list);
}
