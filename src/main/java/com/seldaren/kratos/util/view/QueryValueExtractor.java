package com.seldaren.kratos.util.view;

import com.a.a.a.e;

/**
 * Stateless shared instance that maps a query part like "uid=5" to its value "5".
 */
final class QueryValueExtractor implements e {
    private static final QueryValueExtractor instance = new QueryValueExtractor();

    private QueryValueExtractor() {

    }

    public static e getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object queryPart) {
        return BannerUtil.extractValue((String) queryPart);
    }
}
