package com.belvodex.ths.core.ui.login.loginutil;

/**
 * Result codes start at 1, so a zero passed to onLoginResult matches none of them.
 */
public interface LoginCallback {
    int RESULT_SUCCESS = 1;
    int RESULT_FAILURE = 2;
    int RESULT_CANCEL = 3;

    /**
     * 登录结果回调
     *
     * @param res 结果码，见 RESULT_SUCCESS、RESULT_FAILURE、RESULT_CANCEL
     * @param msg 附带的提示信息，可能为 null
     */
    void onLoginResult(int res, String msg);

}
