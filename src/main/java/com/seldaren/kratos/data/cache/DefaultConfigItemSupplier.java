/*
 * Single shared Supplier that setServerConfig hands to orElseGet; get() defers to
 * AppPrefs.defaultConfigItem, so a missing gender text item yields null.
 */
package com.seldaren.kratos.data.cache;

import com.annimon.stream.function.Supplier;

final class DefaultConfigItemSupplier
    implements Supplier
{
    private static final DefaultConfigItemSupplier INSTANCE = new DefaultConfigItemSupplier();

    private DefaultConfigItemSupplier()
    {
    }

    public static Supplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object get()
    {
        return AppPrefs.defaultConfigItem();
    }
}
