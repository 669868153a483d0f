package com.seldaren.kratos.data.cache;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.ConfigType;

/**
 * Accepts ConfigItems whose type code equals the given ConfigType's code. getServerConfig creates
 * a new instance for each lookup.
 */
final class ConfigTypePredicate
    implements Predicate
{
    private final ConfigType configType;

    private ConfigTypePredicate(ConfigType configType1)
    {
        configType = configType1;
    }

    public static Predicate of(ConfigType configType1) {
        return createFilter(configType1);
    }

    private static Predicate createFilter(ConfigType configType1)
    {
        return new ConfigTypePredicate(configType1);
    }

    @Override
    public final boolean test(Object obj)
    {
        return ((ConfigItem) obj).getType() == configType.getCode();
    }
}
