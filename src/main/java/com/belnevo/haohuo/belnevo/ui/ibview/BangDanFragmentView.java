/*
 * Delivers a MyActivityBean through getList, with deletSuc and Error as data-less outcome
 * callbacks.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.MyActivityBean;

public interface BangDanFragmentView extends IBaseView {

    void getList(MyActivityBean bean);

    void deletSuc();

    void Error();
}
