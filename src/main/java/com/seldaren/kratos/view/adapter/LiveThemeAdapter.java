/*
 * Lays out live themes as cards under fixed header rows: position 0 is a blank spacer the height
 * of the title bar, position 1 is a banner when one is set, and the remaining positions are theme
 * cards. Positions become theme indexes by subtracting the header rows, and isFixedPosition tells
 * callers which rows are headers. New data goes in through updateData, which stores the themes,
 * banner and selection but does not notify the RecyclerView.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.view.customview.LiveThemeBannerView;
import com.seldaren.kratos.view.customview.LiveThemeCardItemView;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

import java.util.List;

public class LiveThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LiveTheme> themes;
    private LiveThemeBanner banner;
    private LiveTheme selectedTheme;

    private LiveThemeFragment.ThemeTabType tabType;

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_SPACE = -1;

    public LiveThemeAdapter(Context context, List<LiveTheme> themes, LiveThemeBanner banner,
                            LiveTheme selectedTheme, LiveThemeFragment.ThemeTabType tabType) {
        this.context = context;
        this.themes = themes;
        this.banner = banner;
        this.tabType = tabType;
        this.selectedTheme = selectedTheme;
    }

    @Override
    public int getItemCount() {
        // One spacer row, plus an optional banner row, plus one row per theme: 5 themes with a
        // banner give 7 rows, without a banner 6.
        return banner == null ? themes.size() + 1 : themes.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches on the holder's own view type, which RecyclerView set from getItemViewType when
        // it created the holder.
        if (holder.getItemViewType() == TYPE_BANNER) {
            ThemeBannerViewHolder bannerViewHolder = (ThemeBannerViewHolder) holder;
            // Besides its own data, the banner gets the selected theme and the number of themes.
            bannerViewHolder.bannerView.bindBanner(banner, selectedTheme, themes.size());
        } else if (holder.getItemViewType() == TYPE_SPACE) {

        } else {
            // With a banner, position 3 maps to theme index 1; without one, it maps to index 2.
            LiveTheme theme = themes.get(getThemeIndex(position));
            ThemeCardViewHolder cardViewHolder = (ThemeCardViewHolder) holder;
            cardViewHolder.cardView.bind(theme, tabType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_SPACE) {
            View spaceView = new View(context);
            // The width fills the list and the height is the title bar dimension, so everything
            // below is pushed down by that height.
            RecyclerView.LayoutParams layoutParams =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            context.getResources().getDimensionPixelSize(R.dimen.title_bar_height));
            spaceView.setLayoutParams(layoutParams);
            viewHolder = new SpaceViewHolder(spaceView);
        } else if (viewType == TYPE_BANNER) {
            LiveThemeBannerView themeBannerView = new LiveThemeBannerView(context);
            viewHolder = new ThemeBannerViewHolder(themeBannerView);
        } else {
            LiveThemeCardItemView cardItemView = new LiveThemeCardItemView(context);
            viewHolder = new ThemeCardViewHolder(cardItemView);
        }
        return viewHolder;
    }

    /**
     * True for the spacer and, when present, the banner; these rows hold no theme.
     */
    public boolean isFixedPosition(int position) {
        return getItemViewType(position) == TYPE_BANNER
                || getItemViewType(position) == TYPE_SPACE;
    }

    public int getThemeIndex(int position) {
        // Valid only for card positions: header positions give a negative index, -2 or -1 with a
        // banner and -1 without.
        return banner == null ? position - 1 : position - 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so the spacer holds it even when a banner exists, and the
        // banner takes position 1.
        if (position == 0) {
            return TYPE_SPACE;
        } else if (position == 1 && banner != null) {
            return TYPE_BANNER;
        }

        return TYPE_CARD;
    }

    public void updateData(List<LiveTheme> themes, LiveThemeBanner banner, LiveTheme selectedTheme) {
        this.themes = themes;
        this.banner = banner;
        this.selectedTheme = selectedTheme;
    }

    private static class ThemeCardViewHolder extends RecyclerView.ViewHolder {

        LiveThemeCardItemView cardView;

        public ThemeCardViewHolder(LiveThemeCardItemView itemView) {
            super(itemView);
            cardView = itemView;
        }
    }

    private static class ThemeBannerViewHolder extends RecyclerView.ViewHolder {

        LiveThemeBannerView bannerView;

        public ThemeBannerViewHolder(LiveThemeBannerView itemView) {
            super(itemView);
            bannerView = itemView;
        }
    }

    private static class SpaceViewHolder extends RecyclerView.ViewHolder {

        View spaceView;

        public SpaceViewHolder(View itemView) {
            super(itemView);
            spaceView = itemView;
        }
    }
}
