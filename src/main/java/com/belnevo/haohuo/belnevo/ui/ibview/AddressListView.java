/*
 * Delivers an AddressListBean list through getList and reports outcomes through two data-less
 * callbacks, addAttentionSuc and addAttentionFail.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.AddressListBean;

import java.util.List;

public interface AddressListView extends IBaseView {

    void addAttentionSuc();

    void addAttentionFail();

    void getList(List<AddressListBean> list);
}
