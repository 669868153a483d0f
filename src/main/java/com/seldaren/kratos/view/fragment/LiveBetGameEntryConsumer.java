/*
 * Fixes the list and key at create time, so a stream's per-element callback, which receives only
 * the element, can still reach the fragment with that context.
 */
package com.seldaren.kratos.view.fragment;

import java.util.List;
import java.util.Map;

/**
 * Captures the fragment, list and key, so each accepted Map.Entry reaches showEntryChange together
 * with all three.
 */
final class LiveBetGameEntryConsumer implements com.annimon.stream.function.Consumer {
  private final LiveBetGamePluginFragment fragment;
  private final List entries;
  private final String key;

  private LiveBetGameEntryConsumer(LiveBetGamePluginFragment fragment, List entries,
      String key) {
    this.fragment = fragment;
    this.entries = entries;
    this.key = key;
  }

  public static com.annimon.stream.function.Consumer create(LiveBetGamePluginFragment fragment, List entries, String key) {
    return new LiveBetGameEntryConsumer(fragment, entries, key);
  }

  @Override
  public void accept(Object arg0) {
    // The raw element is cast to Map.Entry, so feeding any other type throws ClassCastException.
    fragment.showEntryChange(entries, key, (Map.Entry) arg0);
  }
}
