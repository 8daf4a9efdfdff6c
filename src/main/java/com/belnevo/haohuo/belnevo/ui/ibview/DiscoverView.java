/*
 * A single callback passes a MsgCountInfo to the screen; AttentView also declares a getInfo that
 * takes MsgCountInfo.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.MsgCountInfo;

public interface DiscoverView extends IBaseView {

    void getInfo(MsgCountInfo msgCountInfo);
}
