/*
 * Four callbacks feed one screen: a CoinInfoBean, two separate TaskListBean lists through
 * getAddTaskList and getShareTaskList, and a QianDaoBean from getQian.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.CoinInfoBean;
import com.belnevo.haohuo.belnevo.bean.QianDaoBean;
import com.belnevo.haohuo.belnevo.bean.TaskListBean;

import java.util.List;

public interface CoinView extends IBaseView {

    void getInfo(CoinInfoBean bean);

    void getAddTaskList(List<TaskListBean> list);

    void getShareTaskList(List<TaskListBean> list);

    void getQian(QianDaoBean bean);


}
