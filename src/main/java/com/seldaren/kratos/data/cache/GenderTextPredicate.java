/*
 * Stateless filter that setServerConfig uses to pick the first ConfigItem whose type equals
 * ConfigType.GENDER_TEXT's code; it has no fields, so the single shared instance serves every
 * call.
 */
package com.seldaren.kratos.data.cache;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.ConfigType;

final class GenderTextPredicate
    implements Predicate
{
    private static final GenderTextPredicate INSTANCE = new GenderTextPredicate();

    private GenderTextPredicate()
    {
    }

    public static final Predicate getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object obj){
        // Compares numeric codes, so an item counts as gender text only when its stored type
        // number matches exactly.
        return ((ConfigItem) obj).getType() == ConfigType.GENDER_TEXT.getCode();
    }
}
