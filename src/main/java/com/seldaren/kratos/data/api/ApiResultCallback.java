/*
 * Single callback that receives the code, message and a possibly null result together.
 */
package com.seldaren.kratos.data.api;

public interface ApiResultCallback<T> {
    void onResult(DataClient.Code code, String msg, @android.support.annotation.Nullable T res);
}
