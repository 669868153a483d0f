/*
 * Shared mapping function that turns each RealmLiveTheme stream element into a LiveTheme through
 * LiveTheme.realmValueOf; an element of any other type makes apply throw ClassCastException.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;

final class RealmThemeConverter implements com.annimon.stream.function.Function {
   private static final RealmThemeConverter INSTANCE = new RealmThemeConverter();

   private RealmThemeConverter() {
   }

   public static com.annimon.stream.function.Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object realmTheme) {
      return LiveTheme.realmValueOf((RealmLiveTheme)realmTheme);
   }
}
