/*
 * Callback for upload success with data, or failure with an UploadError.
 */
package com.seldaren.kratos.data.api;

/**
 * Hears how an upload through DataClient ended: the stored key, or what went wrong.
 */
public interface UploadCallback<T> {
    void onSuccess(T data);

    void onFailure(UploadError error);
}
