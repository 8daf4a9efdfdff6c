/*
 * Same shape as CollectView, but with FootBean and XuanBean lists: getList, getXuanList, then the
 * data-less deletSuc and Error.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.FootBean;
import com.belnevo.haohuo.belnevo.bean.XuanBean;

import java.util.List;

public interface FoortView extends IBaseView {

    void getList(List<FootBean> list);

    void getXuanList(List<XuanBean> list);

    void deletSuc();


    void Error();
}
