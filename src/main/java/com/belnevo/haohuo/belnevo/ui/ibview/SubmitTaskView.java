/*
 * Extends IBaseView with callbacks for a TaskInfo object, two String codes passed through
 * showResult and showSubTask, and a single SavaImg.SubmitTaskPicBean passed through showUpLoad.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.SavaImg;
import com.belnevo.haohuo.belnevo.bean.TaskInfo;

public interface SubmitTaskView extends IBaseView {
	void getTaskInfo(TaskInfo info);
	void showResult(String code);
	void showSubTask(String code);
	void showUpLoad(SavaImg.SubmitTaskPicBean submitTaskPicBean);
}
