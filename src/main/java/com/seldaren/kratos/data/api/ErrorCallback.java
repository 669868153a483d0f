/*
 * Callback for a failed call, receiving the code, message and any body.
 */
package com.seldaren.kratos.data.api;

/**
 * Receives the outcome of a call that failed: the code, the server's message and any body.
 */
public interface ErrorCallback<T> {
    void onResult(DataClient.Code code, String msg, T res);
}
