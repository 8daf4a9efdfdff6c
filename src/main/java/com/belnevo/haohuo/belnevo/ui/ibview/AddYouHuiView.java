/*
 * Pairs the string callbacks sendInfo and errorInfo with two CardInfoBean callbacks, getInfo and
 * getGoodsInfo.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.CardInfoBean;

public interface AddYouHuiView extends IBaseView {

    void sendInfo(String info);

    void errorInfo(String info);

    void getInfo(CardInfoBean bean);

    void getGoodsInfo(CardInfoBean bean);
}
