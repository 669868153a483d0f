/*
 * Stand-in for QQ's SDK (com.tencent.tauth.IUiListener): the listener a QQ call answers through.
 * onComplete(Object) is completion (a JSONObject), onError(UiError) an error, onCancel() a cancel.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
