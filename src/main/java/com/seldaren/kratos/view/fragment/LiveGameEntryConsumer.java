/*
 * Fixes a LiveGameFragment, a list and an animate flag at creation. It then passes each Map.Entry
 * a stream hands to accept on to applyScoreChange, always with those same fixed values. An
 * argument that is not a Map.Entry makes accept throw ClassCastException.
 */
package com.seldaren.kratos.view.fragment;

import java.util.List;
import java.util.Map;

final class LiveGameEntryConsumer
  implements com.annimon.stream.function.Consumer
{
  private final LiveGameFragment fragment;
  /**
   * The same list object goes to every accept call, not a copy per entry.
   */
  private final List entries;
  private final boolean animate;

  private LiveGameEntryConsumer(LiveGameFragment liveGameFragment, List list, boolean animate)
  {
    this.fragment = liveGameFragment;
    this.entries = list;
    this.animate = animate;
  }

  public static com.annimon.stream.function.Consumer create(LiveGameFragment liveGameFragment, List list, boolean animate)
  {
    return new LiveGameEntryConsumer(liveGameFragment, list, animate);
  }

  private static com.annimon.stream.function.Consumer newInstance(LiveGameFragment liveGameFragment, List list, boolean animate)
  {
    return new LiveGameEntryConsumer(liveGameFragment, list, animate);
  }

  @Override
  public void accept(Object object)
  {
    // Only the raw Map.Entry type is checked at runtime; the key and value types are not.
    this.fragment.applyScoreChange(this.entries, this.animate, (Map.Entry)object);
  }
}
