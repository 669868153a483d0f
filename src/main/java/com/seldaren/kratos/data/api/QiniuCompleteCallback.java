/*
 * Qiniu completion handler bound to one UploadCallback. When an upload finishes, it forwards the
 * key, ResponseInfo and JSON response, together with that owner, to DataClient.onUploadComplete.
 */
package com.seldaren.kratos.data.api;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class QiniuCompleteCallback implements UpCompletionHandler {

    /**
     * Tells DataClient which caller this completion belongs to.
     */
    private final UploadCallback owner;

    private QiniuCompleteCallback(UploadCallback owner) {
        this.owner = owner;
    }

    public static UpCompletionHandler create(UploadCallback owner) {
        return new QiniuCompleteCallback(owner);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        DataClient.onUploadComplete(owner, key, info, response);
    }
}
