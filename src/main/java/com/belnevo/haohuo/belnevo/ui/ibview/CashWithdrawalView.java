/*
 * Adds only getSuc, a data-less callback, to the IBaseView methods.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface CashWithdrawalView extends IBaseView {
        void getSuc();
}
