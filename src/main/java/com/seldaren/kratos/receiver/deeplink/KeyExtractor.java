package com.seldaren.kratos.receiver.deeplink;

/**
 * Stateless singleton mapping a "key=value" pair to its key.
 */
final class KeyExtractor implements com.a.a.a.e {
    private static final KeyExtractor INSTANCE = new KeyExtractor();

    private KeyExtractor() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object raw) {
        return NoticeLinkHandler.keyOf((String) raw);
    }
}
