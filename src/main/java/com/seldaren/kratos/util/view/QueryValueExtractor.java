/*
 * Stateless singleton used as the value mapper in BannerUtil.parseQuery. "uid=5" gives "5", and a
 * part without "=" throws ArrayIndexOutOfBoundsException.
 */
package com.seldaren.kratos.util.view;

import com.annimon.stream.function.Function;

final class QueryValueExtractor implements Function {
    private static final QueryValueExtractor instance = new QueryValueExtractor();

    private QueryValueExtractor() {

    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object queryPart) {
        return BannerUtil.extractValue((String) queryPart);
    }
}
