package com.seldaren.kratos.navigation;

import android.content.Intent;

import com.a.a.a.d;

import java.util.Map;

/**
 * Holds one Intent and writes every object passed to accept into it as an extra through
 * Navigator.putExtraFromEntry.
 */
final class ExtraPutter implements d {
  private final Intent intent;

  private ExtraPutter(Intent intent) {
    this.intent = intent;
  }

  public static d of(Intent intent) {
    return new ExtraPutter(intent);
  }

  private static d wrap(Intent intent) {
    return new ExtraPutter(intent);
  }

  @Override
  public void accept(Object entry) {
    // The object must be a Map.Entry with String key and value, or a cast throws
    // ClassCastException.
    Navigator.putExtraFromEntry(this.intent, (Map.Entry) entry);
  }
}
