package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.Banner;

/**
 * Fixes position at creation, so every banner given to accept is handled with that same position.
 * A non-Banner argument throws ClassCastException.
 */
final class LiveInHotBannerConsumer
  implements com.annimon.stream.function.Consumer
{
  private final LiveInHotFragment fragment;
  private final int position;

  private LiveInHotBannerConsumer(LiveInHotFragment fragment, int position)
  {
    this.fragment = fragment;
    this.position = position;
  }

  public static com.annimon.stream.function.Consumer create(LiveInHotFragment fragment, int position)
  {
    return new LiveInHotBannerConsumer(fragment, position);
  }

  private static com.annimon.stream.function.Consumer newInstance(LiveInHotFragment fragment, int position)
  {
    return new LiveInHotBannerConsumer(fragment, position);
  }

  @Override
  public void accept(Object object)
  {
    this.fragment.onBannerClicked(this.position, (Banner)object);
  }
}
