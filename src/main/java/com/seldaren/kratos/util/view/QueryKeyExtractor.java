package com.seldaren.kratos.util.view;

import com.a.a.a.e;

/**
 * Stateless shared instance that maps a query part like "uid=5" to its key "uid".
 */
final class QueryKeyExtractor implements e {
    private static final QueryKeyExtractor instance = new QueryKeyExtractor();

    private QueryKeyExtractor() {

    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object queryPart) {
        return BannerUtil.extractKey((String) queryPart);
    }
}
