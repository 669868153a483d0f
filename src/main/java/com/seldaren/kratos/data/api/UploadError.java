/*
 * Describes an upload failure as one of three kinds. Each kind has its own factory that fills only
 * the matching field: a message for RETROFIT, a Qiniu ResponseInfo for QINIU, or an Exception for
 * UNEXPECTED. The other fields stay null, so callers should branch on getKind before reading them.
 */
package com.seldaren.kratos.data.api;

public class UploadError {
    private final Kind kind;

    private final String message;
    private final com.qiniu.android.http.ResponseInfo qiniuResponse;
    private final Exception exception;

    private UploadError(Kind kind, String message, com.qiniu.android.http.ResponseInfo qiniuResponse, Exception exception) {
        this.kind = kind;
        this.message = message;
        this.qiniuResponse = qiniuResponse;
        this.exception = exception;
    }

    public static UploadError ofRetrofit(String message) {
        return new UploadError(Kind.RETROFIT, message, null, null);
    }

    public static UploadError ofQiniu(com.qiniu.android.http.ResponseInfo response) {
        return new UploadError(Kind.QINIU, null, response, null);
    }

    public static UploadError ofUnexpected(Exception exception) {
        return new UploadError(Kind.UNEXPECTED, null, null, exception);
    }

    public Exception getException() {
        return this.exception;
    }

    public com.qiniu.android.http.ResponseInfo getQiniuResponse() {
        return qiniuResponse;
    }

    public String getMessage() {
        return message;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Protected, so code outside the package that is not a subclass can call getKind but cannot
     * name these constants.
     */
    protected enum Kind {
        RETROFIT,
        QINIU,
        UNEXPECTED
    }

}
