/*
 * Single shared Qiniu upload cancellation signal. Each isCancelled call reads
 * DataClient.isDebugMode again, so the answer can change between checks.
 */
package com.seldaren.kratos.data.api;

import com.qiniu.android.storage.UpCancellationSignal;

final class QiniuCancellationChecker implements UpCancellationSignal {

    private static final QiniuCancellationChecker INSTANCE = new QiniuCancellationChecker();

    private QiniuCancellationChecker() {
    }

    public static UpCancellationSignal getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isCancelled() {
        return DataClient.isDebugMode();
    }
}
