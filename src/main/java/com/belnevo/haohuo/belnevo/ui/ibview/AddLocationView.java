/*
 * Presenter results arrive as plain strings, split between sendInfo and errorInfo.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;

public interface AddLocationView extends IBaseView {

    void sendInfo(String info);

    void errorInfo(String info);
}
