package com.seldaren.kratos.data.cache;

import com.a.a.a.i;

/**
 * Yields AppPrefs.defaultConfigItem(), which is null, so setServerConfig must null-check its item.
 */
final class DefaultConfigItemSupplier
    implements i
{
    private static final DefaultConfigItemSupplier INSTANCE = new DefaultConfigItemSupplier();

    private DefaultConfigItemSupplier()
    {
    }

    public static i getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object get()
    {
        return AppPrefs.defaultConfigItem();
    }
}
