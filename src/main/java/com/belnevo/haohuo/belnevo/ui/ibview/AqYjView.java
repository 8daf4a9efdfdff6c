/*
 * Two callbacks deliver a TotleBean and a BangzuBean; the method set matches BangzuView exactly,
 * though neither interface extends the other.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.BangzuBean;
import com.belnevo.haohuo.belnevo.bean.TotleBean;

public interface AqYjView extends IBaseView {


    void getListInfo(TotleBean bean);

    void getInfo(BangzuBean bean);
}
