/*
 * Stream filter for AppPrefs.getServerConfig that matches a ConfigItem whose numeric type equals
 * the code of the ConfigType given to of(), so the first matching cached item is returned.
 */
package com.seldaren.kratos.data.cache;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.ConfigType;

final class ConfigTypePredicate
    implements Predicate
{
    private final ConfigType configType;

    private ConfigTypePredicate(ConfigType configType)
    {
        this.configType = configType;
    }

    public static Predicate of(ConfigType configType) {
        return createFilter(configType);
    }

    private static Predicate createFilter(ConfigType configType)
    {
        return new ConfigTypePredicate(configType);
    }

    @Override
    public final boolean test(Object obj)
    {
        // Each element is cast to ConfigItem; a stream holding any other type would throw
        // ClassCastException here.
        return ((ConfigItem) obj).getType() == configType.getCode();
    }
}
