/*
 * Rebuilds a vertical list of HistoryFollowItemView children from a List of FollowHistory on every
 * setHistories call. One folded flag decides whether that list is shown. handleClick flips the
 * flag and hides or shows the list, and handleSecondClick does the same, so both share that one
 * flag.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.FollowHistory;
import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A group of replays in the follow feed: one row per followed user's replay. The first group has
 * a title above it; tapping the title (or, with no live feeds, the group) folds the group away or
 * shows it again.
 */
public class PlayBackItemView extends RelativeLayout {
    @BindView(R.id.ll_content) LinearLayout groupView;
    @BindView(R.id.title_view) LinearLayout titleView;

    public PlayBackItemView(Context context) {
        this(context, null);
    }

    public PlayBackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.play_back_item_view, this, true);
        ButterKnife.bind(this);
        titleView.setOnClickListener(PlayBackItemViewClickListener.create(this));
        groupView.setOnClickListener(PlayBackItemViewSecondClickListener.create(this));
    }

    private boolean folded;

    public void setHistories(List<FollowHistory> histories, int groupIndex, boolean showTitle, boolean noLiveFeeds) {
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        // Old rows are dropped and new ones are created on every call; a null list throws at
        // size().
        groupView.removeAllViews();
        for (int i = 0; i < histories.size(); i++) {
            HistoryFollowItemView item = new HistoryFollowItemView(getContext());
            // Each row gets its position within this group, starting at 0.
            item.bindFollowHistory(histories.get(i), i);
            groupView.addView(item);
        }
        // New data always starts unfolded, even if the group was folded before.
        folded = false;
        groupView.setVisibility(VISIBLE);
        // setClickable(false) overrides the clickable state that setOnClickListener gave the list,
        // so its listener fires only when there are no live feeds.
        groupView.setClickable(noLiveFeeds);
    }

    /** The title: folds the replays away or shows them again. */
    void handleClick(View v) {
        folded = !folded;
        groupView.setVisibility(folded ? GONE : VISIBLE);
    }

    void handleSecondClick(View v) {
        // Same toggle as the title, so both paths flip the one folded flag.
        handleClick(v);
    }
}
