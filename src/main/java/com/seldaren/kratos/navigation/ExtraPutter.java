/*
 * Adapts an Intent to an annimon Stream Consumer. Each element it accepts is cast to Map.Entry and
 * passed to Navigator.putExtraFromEntry, which adds it to that intent as a typed extra.
 */
package com.seldaren.kratos.navigation;

import android.content.Intent;

import com.annimon.stream.function.Consumer;

import java.util.Map;

final class ExtraPutter implements Consumer {
  private final Intent intent;

  private ExtraPutter(Intent intent) {
    this.intent = intent;
  }

  public static Consumer of(Intent intent) {
    return new ExtraPutter(intent);
  }

  private static Consumer wrap(Intent intent) {
    return new ExtraPutter(intent);
  }

  @Override
  public void accept(Object entry) {
    Navigator.putExtraFromEntry(this.intent, (Map.Entry) entry);
  }
}
