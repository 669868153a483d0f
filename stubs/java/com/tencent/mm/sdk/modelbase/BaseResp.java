/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk): a response WeChat hands back to the app's entry
 * activity.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /**
     * Only four codes exist here; WeChat's ErrCode also has ERR_SENT_FAILED (-3) and ERR_UNSUPPORT
     * (-5).
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
