/*
 * Extends IBaseView with callbacks for a TaskInfo object, String messages from getTask and
 * addCollect, and a boolean passed to isCollect.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.TaskInfo;

public interface TaskInfoView extends IBaseView {
	void showTaskInfo(TaskInfo info);
	void getTask(String msg);
	void addCollect(String msg);
	void isCollect(boolean isCollect);
}
