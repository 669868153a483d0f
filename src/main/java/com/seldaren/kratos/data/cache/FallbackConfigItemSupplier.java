/*
 * Single shared Supplier that getServerConfig hands to orElseGet; get() defers to
 * AppPrefs.fallbackConfigItem, so a type missing from the cached list yields null.
 */
package com.seldaren.kratos.data.cache;

import com.annimon.stream.function.Supplier;

final class FallbackConfigItemSupplier
    implements Supplier
{
    private static final FallbackConfigItemSupplier INSTANCE = new FallbackConfigItemSupplier();

    private FallbackConfigItemSupplier()
    {
    }

    public static Supplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object get()
    {
        return AppPrefs.fallbackConfigItem();
    }
}
