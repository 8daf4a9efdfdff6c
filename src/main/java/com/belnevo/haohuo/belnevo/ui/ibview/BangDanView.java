/*
 * The widest callback set in this package: a BangDanBean detail, a BangDanList list, dialog show
 * and dismiss hooks, and paired success and failure callbacks, several of which carry a message
 * string.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.BangDanBean;
import com.belnevo.haohuo.belnevo.bean.BangDanList;

import java.util.List;

public interface BangDanView extends IBaseView {

    void setSort();

    void getDetail(BangDanBean bean);

    void showDialog();

    void dissDialog();

    void addAttentionSuc();

    void addAttentionFail();

    void getList(List<BangDanList> list);

    void getCollect();

    void getSave(String msg);

    void TouPiaoSuc(String msg);

    void TouPiaoFail(String msg);


    void releaseSuc();

    void releaseFail(String msg);

    void DuiHuan(String msg);
}
