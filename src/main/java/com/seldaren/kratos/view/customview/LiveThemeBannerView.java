/*
 * A header banner for a theme list. Construction inflates the layout, binds the fields, sets the
 * cover height from the screen width and restyles the texts and background. bindBanner then loads
 * the banner image at that size and shows the count. It also makes a tap on the whole view open
 * LiveThemeDetailActivity for the given theme.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.LiveThemeDetailActivity;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

public class LiveThemeBannerView extends RelativeLayout {

  @BindView(R.id.game_header_cover) SimpleDraweeView gameHeaderCover;
  @BindView(R.id.sign_in_get_game_coin) TextView signInGetGameCoin;
  @BindView(R.id.all_live_plugin) TextView allLivePlugin;
  @BindView(R.id.des_layout) RelativeLayout desLayout;
  @BindView(R.id.sign_in_get_game_coin_layout) RelativeLayout signInGetGameCoinLayout;
  /**
   * Read once when the class is initialized and shared by every instance. The cover height is
   * 2.5/4 of it, so a 1080 px width gives 675 px.
   */
  private static final int screenWidth = ScreenUtil.getScreenWidth();
  private static final int coverHeight = (int) (screenWidth * 2.5 / 4);

  public LiveThemeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public LiveThemeBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LiveThemeBannerView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.game_common_header, this, true);
    ButterKnife.bind(this);

    // The cast requires the cover's parent in game_common_header to be a LinearLayout, or it
    // throws ClassCastException.
    LinearLayout.LayoutParams coverParams =
        (LinearLayout.LayoutParams) gameHeaderCover.getLayoutParams();
    coverParams.height = coverHeight;
    desLayout.setBackgroundResource(R.color.white);
    gameHeaderCover.setLayoutParams(coverParams);
    // The loaded image is scaled with CenterCropTopScaleType, while the default_cover1 placeholder
    // is center-cropped.
    GenericDraweeHierarchy hierarchy =
        new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(new CenterCropTopScaleType())
            .setPlaceholderImage(getResources().getDrawable(R.drawable.default_cover1))
            .setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
            .build();
    gameHeaderCover.setHierarchy(hierarchy);
    signInGetGameCoin.setBackgroundResource(R.color.translucent);
    signInGetGameCoin.setPadding(0, 0, 0, 0);
    signInGetGameCoin.setTextColor(getResources().getColor(R.color.gray));
    allLivePlugin.setText(getResources().getString(R.string.theme_banner_des));
  }

  public void bindBanner(LiveThemeBanner info, LiveTheme theme, int size) {
    // Loads at the same width and height used to size the cover, also passing default_cover1.
    FrescoImageLoader.loadScaledImage(getContext(), info.getBannerImageUrl(), gameHeaderCover,
        screenWidth, coverHeight, R.drawable.default_cover1);
    // live_theme_size is a format string whose placeholder takes size.
    signInGetGameCoin.setText(
        String.format(getResources().getString(R.string.live_theme_size), size));
    // Each call replaces the whole view's click listener with one bound to this theme.
    setOnClickListener(v -> onBannerClick(theme, v));
  }

  final void onBannerClick(LiveTheme theme, View v) {
    // A null theme makes the tap do nothing. Otherwise the detail screen opens with
    // ThemeTabType.CENTER.
    if (theme != null) {
      getContext().startActivity(
          LiveThemeDetailActivity.createIntent(getContext(), theme, LiveThemeFragment.ThemeTabType.CENTER));
    }
  }
}
