package com.belnevo.haohuo.belnevo.base;

/**
 * Root of the ui/ibview interfaces: presenters call these around each request.
 */
public interface IBaseView {
    void showLoading();

    void closeLoading();

    void showToast(String msg);
}
