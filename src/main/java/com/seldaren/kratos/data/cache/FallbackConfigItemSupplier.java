package com.seldaren.kratos.data.cache;

import com.a.a.a.i;

/**
 * Yields AppPrefs.fallbackConfigItem(), which is null, so getServerConfig returns null for a
 * missing type.
 */
final class FallbackConfigItemSupplier
    implements i
{
    private static final FallbackConfigItemSupplier INSTANCE = new FallbackConfigItemSupplier();

    private FallbackConfigItemSupplier()
    {
    }

    public static i getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object get()
    {
        return AppPrefs.fallbackConfigItem();
    }
}
