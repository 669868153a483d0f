/*
 * Two-outcome callback: success with a result, or failure with code, message and result.
 */
package com.seldaren.kratos.data.api;

public interface ApiCallback<T> {
    void onFailure(DataClient.Code code, String msg, T res);
    void onSuccess(T res);
}
