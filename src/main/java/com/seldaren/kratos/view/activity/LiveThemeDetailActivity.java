/*
 * Shows the detail screen for one live theme in a fullscreen window that keeps the display on.
 * onCreate inflates the layout and binds the views. It then creates a LiveThemeDetailPresenter,
 * attaches this activity to it as its LiveThemeView, passes it the launching intent, and wires the
 * back, buy and present clicks. Through that view interface, showTheme loads the four preview
 * images and updateTheme sets the level, buy and present texts from the theme's bought, in-use, id
 * and purchase-type fields. Buy and present clicks go straight to the presenter, and applyTheme
 * and checkClipboardForLiveKey put a fragment into fragment_container or take one out.
 */
package com.seldaren.kratos.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemePurchaseType;
import com.seldaren.kratos.presenter.LiveThemeDetailPresenter;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.TypefaceUtil;
import com.seldaren.kratos.view.contract.LiveThemeView;
import com.seldaren.kratos.view.fragment.FollowAndFansFragment;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

public class LiveThemeDetailActivity extends BaseActivity implements LiveThemeView {

    // Live theme for extra key
    public static final String THEME_EXTRA_KEY = "live_theme";

    /**
     * Carries the ThemeTabType constant's name as a String rather than the enum itself, so a
     * reader must turn it back with ThemeTabType.valueOf.
     */
    public static final String THEME_TAB_TYPE_KEY = "theme_tab_tape";

    /**
     * All bound fields below are null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.background_image)
    SimpleDraweeView backgroundImage;

    @BindView(R.id.bottom_image)
    SimpleDraweeView bottomImage;

    @BindView(R.id.top_image)
    SimpleDraweeView topImage;

    @BindView(R.id.game_image)
    SimpleDraweeView gameImage;

    @BindView(R.id.back_button)
    RelativeLayout backButton;

    @BindView(R.id.back_icon)
    View backIcon;

    @BindView(R.id.back_text)
    TextView backText;

    @BindView(R.id.level_button)
    RelativeLayout levelButton;

    @BindView(R.id.level_left_text)
    TextView levelLeftText;

    @BindView(R.id.level_right_text)
    TextView levelRightText;

    @BindView(R.id.buy_button)
    RelativeLayout buyButton;

    @BindView(R.id.buy_left_text)
    TextView buyLeftText;

    @BindView(R.id.buy_right_text)
    TextView buyRightText;

    @BindView(R.id.present_button)
    RelativeLayout presentButton;

    @BindView(R.id.present_left_text)
    TextView presentLeftText;

    @BindView(R.id.present_right_text)
    TextView presentRightText;

    /**
     * Created and attached in applyPendingTransition and detached in onDestroy; it receives every
     * buy and present click.
     */
    private LiveThemeDetailPresenter presenter;

    /**
     * LiveTheme must be Parcelable or Serializable for putExtra to accept it, and a null type
     * throws on type.name().
     */
    public static Intent createIntent(Context context, LiveTheme theme, LiveThemeFragment.ThemeTabType type) {
        Intent intent = new Intent(context, LiveThemeDetailActivity.class);
        intent.putExtra(THEME_EXTRA_KEY, theme);
        intent.putExtra(THEME_TAB_TYPE_KEY, type.name());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_detail_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must follow setContentView, since the binding looks views up in the inflated layout, and
        // must precede the two calls below because both read bound fields.
        ButterKnife.bind(this);
        applyPendingTransition();
        bindListeners();
    }

    private void applyPendingTransition() {
        presenter = new LiveThemeDetailPresenter();
        // Attached before handleIntent so that the presenter already has this view to call while
        // it processes the intent.
        presenter.attachView(this);
        presenter.handleIntent(getIntent());
        backText.setTypeface(TypefaceUtil.getTextTypeface());
        Drawable backDrawable = getResources().getDrawable(R.drawable.back_white);
        // The result of wrap replaces the original reference because tinting is applied to the
        // wrapper, which may be a different object.
        backDrawable = DrawableCompat.wrap(backDrawable);
        DrawableCompat.setTintList(backDrawable, getResources().getColorStateList(R.color.white));
        backIcon.setBackground(backDrawable);
    }

    void onBackClick(View view) {
        finish();
    }

    private void bindListeners() {
        // These method references match View.OnClickListener.onClick, which takes a single View.
        backButton.setOnClickListener(this::onBackClick);
        buyButton.setOnClickListener(this::onBuyClick);
        presentButton.setOnClickListener(this::onPresentClick);
    }

    void onBuyClick(View view) {
        presenter.buyTheme();
    }

    void onPresentClick(View view) {
        presenter.presentTheme();
    }

    @Override
    public void showTheme(LiveTheme theme) {
        loadBackground(theme);
        loadBottomImage(theme);
        loadTopImage(theme);
        loadGameImage(theme);
    }

    @Override
    public void confirmApkDownload(String text) {
        // The text goes into the label of the back button.
        backText.setText(text);
    }

    @Override
    public void updateTheme(LiveTheme theme) {
        levelLeftText.setTypeface(TypefaceUtil.getNumberTypeface());
        levelLeftText.getPaint().setFakeBoldText(true);
        levelLeftText.setText(String.valueOf(theme.getUnlockGrade()));
        levelRightText.setTypeface(TypefaceUtil.getTextTypeface());
        levelRightText.setText(R.string.level_use);

        levelLeftText.setTypeface(TypefaceUtil.getNumberTypeface());
        levelLeftText.getPaint().setFakeBoldText(true);
        levelLeftText.setText(String.valueOf(theme.getUnlockGrade()));

        // For a bought theme the buy row shows theme_using or theme_now_use next to the theme
        // name, and no price.
        if (theme.isBuy()) {
            if (theme.isUsing()) {
                buyLeftText.setTypeface(TypefaceUtil.getTextTypeface());
                buyLeftText.getPaint().setFakeBoldText(true);
                buyLeftText.setText(R.string.theme_using);
                buyRightText.setTypeface(TypefaceUtil.getTextTypeface());
                buyRightText.getPaint().setFakeBoldText(true);
                buyRightText.setText(theme.getName());
            } else {
                buyLeftText.setTypeface(TypefaceUtil.getTextTypeface());
                buyLeftText.getPaint().setFakeBoldText(true);
                buyLeftText.setText(R.string.theme_now_use);
                buyRightText.setTypeface(TypefaceUtil.getTextTypeface());
                buyRightText.getPaint().setFakeBoldText(true);
                buyRightText.setText(theme.getName());
            }

            // A bought theme gets a present button only if it has a nonzero id and is not FREE; it
            // shows the price with the coin or other present label.
            if (theme.getId() != 0 && theme.getPurchaseType() != LiveThemePurchaseType.FREE) {
                presentButton.setVisibility(View.VISIBLE);
                presentLeftText.setTypeface(TypefaceUtil.getNumberTypeface());
                presentLeftText.getPaint().setFakeBoldText(true);
                presentLeftText.setText(String.valueOf(theme.getPrice()));
                presentRightText.setTypeface(TypefaceUtil.getTextTypeface());
                presentRightText.getPaint().setFakeBoldText(true);

                // Every purchase type other than COIN falls to the dim strings here and below.
                if (theme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                    presentRightText.setText(R.string.coin_present);
                } else {
                    presentRightText.setText(R.string.dim_present);
                }
            } else {
                presentButton.setVisibility(View.GONE);
            }
        } else {
            // An unbought theme with id 0 only hides the present button and leaves the buy texts
            // as they were.
            if (theme.getId() != 0) {
                // A FREE theme shows free_buy and the name on the buy row and has no present
                // button.
                if (theme.getPurchaseType() == LiveThemePurchaseType.FREE) {
                    presentButton.setVisibility(View.GONE);

                    buyLeftText.setTypeface(TypefaceUtil.getTextTypeface());
                    buyLeftText.getPaint().setFakeBoldText(true);
                    buyLeftText.setText(R.string.free_buy);
                    buyRightText.setTypeface(TypefaceUtil.getTextTypeface());
                    buyRightText.getPaint().setFakeBoldText(true);
                    buyRightText.setText(theme.getName());
                } else {
                    // Example: an unbought COIN theme with id 5 and price 300 shows "300" and
                    // coin_buy on the buy row, and the present button shows "300" and
                    // coin_present.
                    buyLeftText.setTypeface(TypefaceUtil.getNumberTypeface());
                    buyLeftText.getPaint().setFakeBoldText(true);
                    buyLeftText.setText(String.valueOf(theme.getPrice()));
                    buyRightText.setTypeface(TypefaceUtil.getTextTypeface());
                    buyRightText.getPaint().setFakeBoldText(true);

                    if (theme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                        buyRightText.setText(R.string.coin_buy);
                    } else {
                        buyRightText.setText(R.string.dim_buy);
                    }

                    presentButton.setVisibility(View.VISIBLE);
                    presentLeftText.setTypeface(TypefaceUtil.getNumberTypeface());
                    presentLeftText.getPaint().setFakeBoldText(true);
                    presentLeftText.setText(String.valueOf(theme.getPrice()));
                    presentRightText.setTypeface(TypefaceUtil.getTextTypeface());
                    presentRightText.getPaint().setFakeBoldText(true);

                    if (theme.getPurchaseType() == LiveThemePurchaseType.COIN) {
                        presentRightText.setText(R.string.coin_present);
                    } else {
                        presentRightText.setText(R.string.dim_present);
                    }
                }
            } else {
                presentButton.setVisibility(View.GONE);
            }
        }
    }

    private void loadBackground(LiveTheme theme) {
        // The background uses the preview bottom image URL through parseImageUri, while the three
        // icon loaders below use normalizeImageUrl.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(DataClient.parseImageUri(theme.getPreviewBottomImgUrl()))
                .setLocalThumbnailPreviewsEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build();
        com.facebook.drawee.controller.AbstractDraweeController loadingController = com.facebook.drawee.backends.pipeline.Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .setOldController(backgroundImage.getController())
                .build();
        // FIT_XY stretches the image to fill the view and does not keep its aspect ratio.
        backgroundImage.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
        backgroundImage.setController(loadingController);
    }

    private void loadBottomImage(LiveTheme theme) {
        // The subscriber gets this activity and the theme along with the target view.
        FrescoImageLoader.prefetchImage(DataClient.normalizeImageUrl(theme.getPreviewBottomIconUrl()), new LiveThemeDetailBottomImageSubscriber(this, theme), bottomImage);
    }

    private void loadTopImage(LiveTheme theme) {
        FrescoImageLoader.prefetchImage(DataClient.normalizeImageUrl(theme.getPreviewTopIconUrl()), new LiveThemeDetailTopImageSubscriber(this, theme), topImage);
    }

    private void loadGameImage(LiveTheme theme) {
        FrescoImageLoader.prefetchImage(DataClient.normalizeImageUrl(theme.getPreviewGameImgUrl()), new LiveThemeDetailGameImageSubscriber(this, theme), gameImage);
    }

    @Override
    public Context initAppData() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy releases the link that attachView set up in
        // applyPendingTransition.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void applyTheme() {
        // Replaces whatever fragment_container holds with a FollowAndFansFragment; its arguments
        // are requestPageCode 0 and from "live_theme".
        FollowAndFansFragment fragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("requestPageCode", 0);
        bundle.putString("from", "live_theme");
        fragment.setArguments(bundle);
        // commit throws if it runs after the activity has saved its state, unlike the removal
        // below.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void checkClipboardForLiveKey() {
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        // The check avoids calling remove with null when the container is empty.
        if (currentFragment != null) {
            getFragmentManager()
                    .beginTransaction()
                    .remove(currentFragment)
                    .commitAllowingStateLoss();
        }
    }

}
