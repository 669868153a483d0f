/*
 * Renders one theme card in a three-column grid and runs the "use theme" request for the theme it
 * shows. Each constructor inflates the card layout, binds the views and sizes the cover, content
 * block and button from the screen width. bind(...) stores the theme, loads the cover, and sets
 * the button's colour, text, enabled state and click action from the tab type and the theme's
 * bought and using flags. A successful use request updates the in-memory theme, hands the response
 * to LiveThemeService, and then marks the theme as using in Realm on a worker thread.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeUseStatus;
import com.seldaren.kratos.data.api.response.UseThemeResponse;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;
import com.seldaren.kratos.event.UseThemeEvent;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.activity.LiveThemeDetailActivity;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;

public class LiveThemeCardItemView extends RelativeLayout
{

    @BindView(R.id.live_cover) SimpleDraweeView liveCover;

    @BindView(R.id.name) NormalTypeFaceTextView name;

    @BindView(R.id.button) NormalTypeFaceTextView button;

    @BindView(R.id.content_layout) LinearLayout contentLayout;

    /**
     * Field initializers run after super(...) returns but before the constructor body, so
     * getResources() works here and every size is ready when the constructors apply it. The screen
     * width is split into three columns with four margins. For example, a 1080 px screen with a 10
     * px margin gives itemWidth (1080 - 40) / 3 = 346. The cover is 346 / (9/16) = 615 px tall
     * (16:9 portrait). With a 5 px smallest margin the button is 346 - 10 = 336 px wide.
     */
    private final int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.small_margin_size);

    // 列宽
    private final int itemWidth = (int) ((ScreenUtil.getScreenWidth() - 4.0f * horizontalMargin) / 3.f);

    // 封面高度
    private final int coverHeight = (int) (itemWidth / (9 / 16f));

    // 按钮宽度
    private final int buttonWidth = itemWidth - 2 * getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size);

    /**
     * Set by bind and read later by useTheme and markUsingInRealm, so the use flow needs bind to
     * have run first.
     */
    private LiveTheme theme;

    /**
     * All four constructors repeat the same setup, so a change to sizing or the hierarchy has to
     * be made in each of them.
     */
    public LiveThemeCardItemView(Context context)
    {
        super(context);

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_theme_card_item, this, true);

        // The bind call has to follow the inflate, because the @BindView fields can only be found
        // once the layout's views have been added to this view.
        ButterKnife.bind(this);

        // These casts rely on the layout: the cover and the button must sit inside a LinearLayout,
        // and contentLayout must be a direct child of this RelativeLayout. If the layout's nesting
        // changes, these casts throw ClassCastException.
        LinearLayout.LayoutParams liveCoverLayoutParams = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        liveCoverLayoutParams.height = coverHeight;
        liveCoverLayoutParams.width = itemWidth;
        liveCover.setLayoutParams(liveCoverLayoutParams);

        LayoutParams contentLayoutParams = (LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.width = itemWidth;
        contentLayoutParams.height = LayoutParams.WRAP_CONTENT;
        contentLayoutParams.topMargin = horizontalMargin;
        contentLayoutParams.leftMargin = horizontalMargin;
        contentLayout.setLayoutParams(contentLayoutParams);

        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        buttonLayoutParams.width = buttonWidth;
        button.setLayoutParams(buttonLayoutParams);

        // Replaces the default drawee hierarchy so that the cover image is scaled with
        // CenterCropTopScaleType.
        GenericDraweeHierarchy disHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType()).build();
        liveCover.setHierarchy(disHierarchy);

    }

    /**
     * Same setup as the one-argument constructor, used when the view is created from XML.
     */
    public LiveThemeCardItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_theme_card_item, this, true);

        ButterKnife.bind(this);

        LinearLayout.LayoutParams liveCoverLayoutParams = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        liveCoverLayoutParams.height = coverHeight;
        liveCoverLayoutParams.width = itemWidth;
        liveCover.setLayoutParams(liveCoverLayoutParams);

        LayoutParams contentLayoutParams = (LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.width = itemWidth;
        contentLayoutParams.height = LayoutParams.WRAP_CONTENT;
        contentLayoutParams.topMargin = horizontalMargin;
        contentLayoutParams.leftMargin = horizontalMargin;
        contentLayout.setLayoutParams(contentLayoutParams);

        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        buttonLayoutParams.width = buttonWidth;
        button.setLayoutParams(buttonLayoutParams);

        GenericDraweeHierarchy disHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType()).build();
        liveCover.setHierarchy(disHierarchy);

    }

    public LiveThemeCardItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_theme_card_item, this, true);

        ButterKnife.bind(this);

        LinearLayout.LayoutParams liveCoverLayoutParams = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        liveCoverLayoutParams.height = coverHeight;
        liveCoverLayoutParams.width = itemWidth;
        liveCover.setLayoutParams(liveCoverLayoutParams);

        LayoutParams contentLayoutParams = (LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.width = itemWidth;
        contentLayoutParams.height = LayoutParams.WRAP_CONTENT;
        contentLayoutParams.topMargin = horizontalMargin;
        contentLayoutParams.leftMargin = horizontalMargin;
        contentLayout.setLayoutParams(contentLayoutParams);

        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        buttonLayoutParams.width = buttonWidth;
        button.setLayoutParams(buttonLayoutParams);

        GenericDraweeHierarchy disHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType()).build();
        liveCover.setHierarchy(disHierarchy);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LiveThemeCardItemView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_theme_card_item, this, true);

        ButterKnife.bind(this);

        LinearLayout.LayoutParams liveCoverLayoutParams = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        liveCoverLayoutParams.height = coverHeight;
        liveCoverLayoutParams.width = itemWidth;
        liveCover.setLayoutParams(liveCoverLayoutParams);

        LayoutParams contentLayoutParams = (LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.width = itemWidth;
        contentLayoutParams.height = LayoutParams.WRAP_CONTENT;
        contentLayoutParams.topMargin = horizontalMargin;
        contentLayoutParams.leftMargin = horizontalMargin;
        contentLayout.setLayoutParams(contentLayoutParams);

        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        buttonLayoutParams.width = buttonWidth;
        button.setLayoutParams(buttonLayoutParams);

        GenericDraweeHierarchy disHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType()).build();
        liveCover.setHierarchy(disHierarchy);
    }

    /**
     * Sets up the card for one theme, and can be called again when the view is reused. Every
     * branch sets the button's enabled state, background and text. Buttons that stay enabled also
     * get a click listener, which replaces the one from an earlier bind. Disabled buttons keep
     * their old listener, but it cannot fire while they are disabled.
     */
    public void bind(LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType)
    {
        this.theme = liveTheme;

        if (!TextUtils.isEmpty(liveTheme.getMsgImgCellUrl()))
        {
            // The preview is requested at half the cover size, for example 173 x 307 for a 346 x
            // 615 cover. The cover is only reloaded when the message cell URL is non-empty, so
            // otherwise a reused card keeps its previous image.
            liveCover.setImageURI(DataClient.buildPreviewUri(liveTheme.getPreviewImgSmallUrl(),
                    itemWidth / 2, coverHeight / 2, -1));
        }
        name.setText(liveTheme.getName());
        // On the CENTER tab there are three states: bought and using shows a disabled green
        // "using" button; bought but not using shows a yellow "use now" button that sends the use
        // request; not bought shows a white "preview" button that opens the detail screen. Other
        // tabs skip the bought check and have only the using and use-now states.
        if (themeTabType == LiveThemeFragment.ThemeTabType.CENTER)
        {
            if (liveTheme.isBuy())
            {
                if (liveTheme.isUsing())
                {
                    button.setBackgroundResource(R.drawable.live_theme_card_green_shape);
                    button.setText(R.string.theme_using);
                    button.setEnabled(false);
                } else
                {
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.live_theme_card_yellow_shape);
                    button.setText(R.string.theme_now_use);
                    button.setOnClickListener(view -> onPreviewClick(view));
                }
            } else
            {
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.live_theme_card_white_shape);
                button.setText(R.string.theme_preview);
                button.setOnClickListener(view -> openDetail(liveTheme, themeTabType, view));
            }
        } else
        {
            if (liveTheme.isUsing())
            {
                button.setBackgroundResource(R.drawable.live_theme_card_green_shape);
                button.setText(R.string.theme_using);
                button.setEnabled(false);
            } else
            {
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.live_theme_card_yellow_shape);
                button.setText(R.string.theme_now_use);
                button.setOnClickListener(view -> onUseClick(view));
            }
        }

        // A tap anywhere on the card, outside the button, always opens the detail screen with the
        // same theme and tab type.
        setOnClickListener(view -> onPreviewClick(liveTheme, themeTabType, view));
    }

    /**
     * Wired to the yellow button on the CENTER tab; it sends the use request rather than opening a
     * preview.
     */
    private void onPreviewClick(View view)
    {
        useTheme();
    }

    /**
     * Opens the detail screen for the given theme. It behaves the same as the three-argument
     * onPreviewClick.
     */
    void openDetail(LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType, View view)
    {
        getContext().startActivity(LiveThemeDetailActivity.createIntent(getContext(), liveTheme, themeTabType));
    }

    void onUseClick(View view)
    {
        useTheme();
    }

    final void onPreviewClick(LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType, View view)
    {
        getContext().startActivity(LiveThemeDetailActivity.createIntent(getContext(), liveTheme, themeTabType));
    }

    /**
     * Sends the use request for the stored theme. On success DataClient calls onThemeUsed, and on
     * failure it calls showUseError.
     */
    private void useTheme()
    {
        DataClient.useLiveTheme(theme.getId(), this::onThemeUsed,
                LiveThemeCardItemView::showUseError);
    }

    /**
     * Shows error toasts by case. A null code shows nothing. SERVER_FAILED shows the server
     * message, or the generic use_theme_error string when that message is empty. Any other code
     * shows the message only when it is non-empty, and stays silent otherwise.
     */
    static void showUseError(DataClient.Code code, String msg, UseThemeResponse response)
    {
        if (code != null)
        {
            switch (code)
            {
                case SERVER_FAILED:
                    if (TextUtils.isEmpty(msg))
                    {
                        ToastHelper.showShortRes(R.string.use_theme_error);
                    } else
                    {
                        ToastHelper.showShort(msg);
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(msg))
                    {
                        ToastHelper.showShort(msg);
                    }
            }
        }
    }

    /**
     * Success path: a toast, then the in-memory status change, then the theme service, then
     * persistence. Setting the in-memory status first means a later bind with the same object
     * shows the "using" state.
     */
    void onThemeUsed(UseThemeResponse response)
    {
        ToastHelper.showShortRes(R.string.use_theme_suss_toast);
        if (theme != null)
        {
            theme.setUserStatus(LiveThemeUseStatus.USING.getCode());
        }
        // With no response body the service refreshes its theme itself; otherwise the response is
        // wrapped in a UseThemeEvent and applied directly.
        if (response == null)
        {
            LiveThemeService.getInstance().refreshTheme();
        } else
        {
            LiveThemeService.getInstance().applyTheme(new UseThemeEvent(response));
        }
        // The Realm write runs off the calling thread through ThreadUtils, so it finishes some
        // time after this method returns.
        ThreadUtils.execute(this::markUsingInRealm);
    }

    /**
     * Keeps at most one theme stored as USING. In one transaction it resets every stored USING row
     * to NONE, then sets the chosen theme's row to USING. If the chosen theme has no stored row,
     * the transaction still commits the resets.
     */
    final void markUsingInRealm()
    {
        // Realm instances are tied to the thread that opens them. This one is opened on the worker
        // thread that runs this method and is closed in finally, even if the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try
        {
            realm.executeTransaction(r -> {
                // only one theme can be in use: reset the others first
                com.annimon.stream.Stream.of(realm.where(RealmLiveTheme.class).equalTo("userStatus",
                        LiveThemeUseStatus.USING.getCode())
                        .findAll())
                        .forEach(LiveThemeCardItemView::resetUserStatus);

                RealmLiveTheme realmLiveTheme = realm.where(RealmLiveTheme.class).equalTo("id", theme.getId()).findFirst();
                if (realmLiveTheme != null)
                {
                    realmLiveTheme.setUserStatus(LiveThemeUseStatus.USING.getCode());
                }
            });
        } finally
        {
            realm.close();
        }
    }

    /**
     * Used as a method reference in the forEach above, so every row that currently has the USING
     * code gets the NONE code.
     */
    static void resetUserStatus(RealmLiveTheme realmLiveTheme)
    {
        realmLiveTheme.setUserStatus(LiveThemeUseStatus.NONE.getCode());
    }
}
