/*
 * Four String callbacks (delet, saveMoren, saveAddress, addAdress) each pass a message, and
 * getAddressList delivers the loaded AddressBean list.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.AddressBean;

import java.util.List;

public interface AddAdressView extends IBaseView {

    void delet(String msg);

    void saveMoren(String msg);

    void saveAddress(String msg);

    void addAdress(String msg);

    void getAddressList(List<AddressBean> list);

}
