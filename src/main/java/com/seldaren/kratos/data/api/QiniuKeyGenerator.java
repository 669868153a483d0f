/*
 * Shared, stateless Qiniu KeyGenerator. It gets the record key for each key and file pair from
 * DataClient.uploadRecordKey.
 */
package com.seldaren.kratos.data.api;

import com.qiniu.android.storage.KeyGenerator;

import java.io.File;

final class QiniuKeyGenerator implements KeyGenerator {

    private static final QiniuKeyGenerator INSTANCE = new QiniuKeyGenerator();

    private QiniuKeyGenerator() {
    }

    public static KeyGenerator getInstance() {
        return INSTANCE;
    }

    @Override
    public String gen(String key, File file) {
        return DataClient.uploadRecordKey(key, file);
    }
}
