/*
 * showSendMsg passes a message string; getSuc signals success without data.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface BindPhoneView extends IBaseView {
        void showSendMsg(String msg);

        void getSuc();
}
