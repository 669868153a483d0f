/*
 * Stateless singleton used as the key mapper in BannerUtil.parseQuery. It takes one "key=value"
 * query part and returns the text before the first "=", so "uid=5" gives "uid".
 */
package com.seldaren.kratos.util.view;

import com.annimon.stream.function.Function;

final class QueryKeyExtractor implements Function {
    private static final QueryKeyExtractor instance = new QueryKeyExtractor();

    private QueryKeyExtractor() {

    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object queryPart) {
        return BannerUtil.extractKey((String) queryPart);
    }
}
