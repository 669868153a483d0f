/*
 * Header view with a cover image, a sign-in button and a bound text field. initViews sizes the
 * cover to the screen width with a 0.625 height ratio and gives it a centre-crop placeholder
 * before any image arrives. setBanner later loads the banner at that size and makes the cover open
 * the game's rules, or show a toast when the game has no description URL. The sign-in row opens
 * the daily coin sign-in through the host BaseActivity.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameBanner;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;

public class GameCommonHeaderView extends RelativeLayout {
    /**
     * This is read once when the class loads and then shared by every instance.
     */
    private static final int screenWidth = ScreenUtil.getScreenWidth();
    /**
     * The cover height is 62.5% of the width. For example, a 1080 px wide screen gives (int)(1080
     * * 0.625) = 675 px.
     */
    private static final int coverHeight = (int) (screenWidth * 0.625);

    @BindView(R.id.game_header_cover)
    SimpleDraweeView gameHeaderCover;
    @BindView(R.id.sign_in_get_game_coin)
    TextView signInGetGameCoin;
    @BindView(R.id.sign_in_get_game_coin_layout)
    RelativeLayout signInGetGameCoinLayout;
    @BindView(R.id.all_live_plugin)
    TextView allLivePlugin;

    public GameCommonHeaderView(Context context) {
        super(context);
        initViews();
    }

    public GameCommonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameCommonHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.game_common_header, this, true);
        ButterKnife.bind(this);

        // The cast requires the cover's parent in game_common_header to be a LinearLayout. Only
        // the height is changed; the width stays as the layout sets it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gameHeaderCover.getLayoutParams();
        params.height = coverHeight;
        gameHeaderCover.setLayoutParams(params);
        // The placeholder is scaled with CENTER_CROP, while the loaded image uses
        // CenterCropTopScaleType.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.default_cover1))
                .setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP).build();
        gameHeaderCover.setHierarchy(hierarchy);

        // The background, text colour and label are all set in code here, so whatever the layout
        // file gives them is overridden.
        signInGetGameCoin.setBackgroundResource(R.drawable.yellow_storke_rectangle_oval_shape);
        signInGetGameCoin.setTextColor(getResources().getColor(R.color.font_black));
        signInGetGameCoin.setText(getResources().getString(R.string.game_common_sign_in_get_game_coin_button));
        // The listener sits on the enclosing layout rather than on the text view.
        signInGetGameCoinLayout.setOnClickListener(v -> onSignInClick(v));
    }

    /**
     * Requires the view's context to be a BaseActivity, or the cast throws.
     */
    final void onSignInClick(View view){
        ((BaseActivity) getContext()).getFightManager().openSignTodayForCoin(getContext());
    }

    /**
     * Loads the banner at exactly screenWidth by coverHeight, matching the height set in
     * initViews, and passes default_cover1, the same drawable used as the placeholder.
     */
    public void setBanner(final GameBanner banner,final Game game) {
        FrescoImageLoader.loadImage(getContext(), banner.getBannerUrl(), gameHeaderCover, screenWidth, coverHeight, R.drawable.default_cover1);
        gameHeaderCover.setOnClickListener(v -> onHeaderClick(game, v));
    }

    /**
     * TextUtils.isEmpty treats null and an empty string the same way, so either one shows the
     * toast instead of the rules page.
     */
    void onHeaderClick(Game game ,View view ) {
        if (TextUtils.isEmpty(game.getDescriptionUrl())) {
            Toast.makeText(getContext(), "\u656c\u8bf7\u5173\u6ce8\uff5e", Toast.LENGTH_SHORT).show();
        } else {
            ((BaseActivity) getContext()).getFightManager().openGameRules(getContext(), game);
        }
    }
}
