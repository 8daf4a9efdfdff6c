/*
 * Single callback through which a presenter hands a loaded CardInfoBean to the screen.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.CardInfoBean;

public interface AddOptionView extends IBaseView {

    void getInfo(CardInfoBean bean);
}
