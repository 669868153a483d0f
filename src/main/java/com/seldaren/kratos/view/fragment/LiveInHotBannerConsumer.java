package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.Banner;

/**
 * Fixes the function-banner count at creation, so every banner given to accept is added with that
 * same count (showBanner's forEach over the function banners). A non-Banner argument throws
 * ClassCastException.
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
    this.fragment.addBannerFunc(this.position, (Banner)object);
  }
}
