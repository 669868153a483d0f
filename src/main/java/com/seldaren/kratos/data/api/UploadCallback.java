package com.seldaren.kratos.data.api;

/**
 * Outcome of a file upload: the uploaded key or address on success, the error otherwise.
 */
public interface UploadCallback<T> {
    void onSuccess(T data);

    void onFailure(UploadError error);
}
