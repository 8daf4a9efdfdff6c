/*
 * Extends IBaseView with callbacks for XuanXBean and OptionInfo data, a list of label Strings and
 * a String error. It also has image callbacks: startUpImage, a list of SavaImg.SubmitTaskPicBean
 * items, and the upImageSuc and upImageFail pair.
 */
package com.belnevo.haohuo.belnevo.ui.ibview;

import com.belnevo.haohuo.belnevo.base.IBaseView;
import com.belnevo.haohuo.belnevo.bean.OptionInfo;
import com.belnevo.haohuo.belnevo.bean.SavaImg;
import com.belnevo.haohuo.belnevo.bean.XuanXBean;

import java.util.List;

public interface ReleaseOptionView extends IBaseView {
	void getInfo(XuanXBean info);
	void getSuc();
	void getError(String msg);
	void getLable(List<String> asList);
	void startUpImage();
	void getImageUrl(List<SavaImg.SubmitTaskPicBean> fileList);
	void upImageSuc();
	void upImageFail();
	void getOption(OptionInfo data);
}
