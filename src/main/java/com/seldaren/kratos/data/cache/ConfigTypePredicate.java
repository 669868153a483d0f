package com.seldaren.kratos.data.cache;

import com.a.a.a.h;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.ConfigType;

/**
 * Accepts ConfigItems whose type code equals the given ConfigType's code. getServerConfig creates
 * a new instance for each lookup.
 */
final class ConfigTypePredicate
    implements h
{
    private final ConfigType configType;

    private ConfigTypePredicate(ConfigType configType1)
    {
        configType = configType1;
    }

    public static h of(ConfigType configType1) {
        return createFilter(configType1);
    }

    private static h createFilter(ConfigType configType1)
    {
        return new ConfigTypePredicate(configType1);
    }

    @Override
    public final boolean test(Object obj)
    {
        return ((ConfigItem) obj).getType() == configType.getCode();
    }
}
