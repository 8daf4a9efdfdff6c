/*
 * A single callback hands the loaded Classification object to the screen.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.Classification;

public interface ClassficationView extends IBaseView {

    void getList(Classification classification);
}
