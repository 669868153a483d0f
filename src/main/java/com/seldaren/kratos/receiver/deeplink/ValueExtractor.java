package com.seldaren.kratos.receiver.deeplink;

/**
 * Stateless singleton mapping a "key=value" pair to its value.
 */
final class ValueExtractor implements com.a.a.a.e {
    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object raw) {
        return NoticeLinkHandler.valueOf((String) raw);
    }
}
