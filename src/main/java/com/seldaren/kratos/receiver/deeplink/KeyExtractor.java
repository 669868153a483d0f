/*
 * Singleton stream function that turns one "key=value" query pair into its key by calling
 * NoticeLinkHandler.keyOf, for a toMap collector.
 */
package com.seldaren.kratos.receiver.deeplink;

final class KeyExtractor implements com.annimon.stream.function.Function {
    private static final KeyExtractor INSTANCE = new KeyExtractor();

    private KeyExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object raw) {
        return NoticeLinkHandler.keyOf((String) raw);
    }
}
