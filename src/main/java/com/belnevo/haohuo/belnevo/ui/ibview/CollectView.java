/*
 * Delivers CollectBean and CollectXBean lists through separate callbacks, with deletSuc and Error
 * as data-less outcome signals.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.CollectBean;
import com.belnevo.haohuo.belnevo.bean.CollectXBean;

import java.util.List;

public interface CollectView extends IBaseView {

    void getList(List<CollectBean> list);

    void getXuanList(List<CollectXBean> list);

    void deletSuc();

    void Error();
}
