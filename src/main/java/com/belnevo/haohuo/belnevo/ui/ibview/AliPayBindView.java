/*
 * Adds a single data-less callback, bindPay, to the IBaseView methods.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface AliPayBindView extends IBaseView {
        void bindPay();
}
