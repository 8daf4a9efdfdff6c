/*
 * gteComList delivers a ComInfo, getComSuc carries no data, and getZan and getZan2 each pass a
 * result string.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.ComInfo;

public interface CommentInfoView extends IBaseView {

    void gteComList(ComInfo comInfo);

    void getComSuc();

    void getZan(String result);

    void getZan2(String result);
}
