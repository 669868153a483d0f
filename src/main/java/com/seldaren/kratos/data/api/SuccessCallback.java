/*
 * Single-method callback that receives a possibly null result on success.
 */
package com.seldaren.kratos.data.api;

public interface SuccessCallback<T> {
    void onSuccess(@android.support.annotation.Nullable T res);
}
