/*
 * Delivers a BaoLiaoBean list and reports outcomes through three data-less callbacks: deletSuc,
 * deletFail and Error.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.BaoLiaoBean;

import java.util.List;

public interface BaoLiaoView extends IBaseView {

    void getList(List<BaoLiaoBean> list);

    void deletSuc();

    void Error();

    void deletFail();
}
