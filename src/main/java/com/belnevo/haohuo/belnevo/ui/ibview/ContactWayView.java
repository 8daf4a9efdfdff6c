/*
 * showQQResult, showWXResult and showQQGroupResult each pass back a code string.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface ContactWayView extends IBaseView {
    void showQQResult(String code);

    void showWXResult(String code);

    void showQQGroupResult(String code);
}
