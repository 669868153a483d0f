/*
 * Shows a ranked list of game winners in a RecyclerView, drawing positions 0 to 2 with a head view
 * and every later position with a numbered normal view. getItemViewType picks the layout by
 * position, onCreateViewHolder builds the matching custom view in code, and onBindViewHolder hands
 * the GameWinner at that position to the view's bindData and sets a click that opens that user's
 * profile. Both row views are inner classes so their bindData can read the adapter's winnerType,
 * which decides whether the right-hand figure is a win rate or a coin amount. The winners list is
 * held by reference and replaced only through updateData.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.GameWinner;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.TypefaceUtil;
import com.seldaren.kratos.view.activity.WinnerListActivity;

import java.util.List;

public class GameWinnerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean headerEnabled;

    private Context context;

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * bind; a null list makes getItemCount throw.
     */
    private List<GameWinner> winners;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; any code other than TYPE_HEAD is treated as a normal row.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEAD = 1;

    /**
     * Selects the figure and label each row shows on its right; no method here changes it after
     * construction.
     */
    private WinnerListActivity.WinnerType winnerType;

    public GameWinnerItemAdapter(Context context, List<GameWinner> winners, boolean headerEnabled, WinnerListActivity.WinnerType winnerType) {
        this.context = context;
        this.winners = winners;
        this.headerEnabled = headerEnabled;
        this.winnerType = winnerType;
    }

    /**
     * Only swaps the references; rows redraw only after the caller invokes one of RecyclerView's
     * notify methods, and until then cached counts and view types may disagree with the new list.
     */
    public void updateData(List<GameWinner> winners, boolean headerEnabled) {
        this.winners = winners;
        this.headerEnabled = headerEnabled;
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    // The first three winners are shown with the head layout.
    @Override
    public int getItemViewType(int position) {
        return position < 3 ? TYPE_HEAD : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The casts match because onCreateViewHolder made a GameWinnerHeadHolder for TYPE_HEAD and
        // a GameWinnerNormalHolder otherwise. The click listener is reset on every bind since
        // holders are recycled and the lambda must capture the winner at the current position.
        if (holder.getItemViewType() == TYPE_HEAD) {
            final GameWinner winner = winners.get(position);
            ((GameWinnerHeadHolder)holder).headView.bindData(winner, position);
            ((GameWinnerHeadHolder)holder).headView.setOnClickListener(view -> openHeadProfile(winner, view));
        } else {
            // Both flags are passed as false, so in this adapter the normal row's divider is
            // always aligned to the avatar.
            final GameWinner winner = winners.get(position);
            ((GameWinnerNormalHolder)holder).normalView.bindData(false, false, winner, position);
            ((GameWinnerNormalHolder)holder).normalView.setOnClickListener(view -> openNormalProfile(winner, view));
        }
    }

    /**
     * Head and normal rows both go through Navigator with the winner's user id, so they lead to
     * the same profile screen.
     */
    void openNormalProfile(GameWinner winner, View v) {
        Navigator.openUserProfileById(context, winner.getUserId());
    }

    void openHeadProfile(GameWinner winner, View v) {
        Navigator.openUserProfileById(context, winner.getUserId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code with the adapter's context rather than inflated against parent,
        // so they get no layout params from the parent at creation.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            GameWinnerListItemHeadView view = new GameWinnerListItemHeadView(context);
            holder = new GameWinnerHeadHolder(view);
        } else {
            GameWinnerListItemView view = new GameWinnerListItemView(context);
            holder = new GameWinnerNormalHolder(view);
        }
        return holder;
    }

    /**
     * Holders keep a typed reference to their view so bind code can call bindData without casting
     * itemView.
     */
    private static class GameWinnerHeadHolder extends RecyclerView.ViewHolder {

        GameWinnerListItemHeadView headView;

        public GameWinnerHeadHolder(GameWinnerListItemHeadView v) {
            super(v);
            headView = v;
        }
    }

    private static class GameWinnerNormalHolder extends RecyclerView.ViewHolder {

        GameWinnerListItemView normalView;

        public GameWinnerNormalHolder(GameWinnerListItemView v) {
            super(v);
            normalView = v;
        }
    }

    /**
     * Non-static so bindData can read the enclosing adapter's winnerType.
     */
    public class GameWinnerListItemHeadView extends RelativeLayout {

        @BindView(R.id.head_item_join)
        TextView head_join;
        @BindView(R.id.item_title)
        TextView name;
        @BindView(R.id.item_avatar)
        SimpleDraweeView imgAvatar;
        @BindView(R.id.item_win)
        TextView win;
        @BindView(R.id.item_unit)
        TextView itemUnit;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.right)
        TextView right;
        @BindView(R.id.tv_winner_name)
        TextView winnerName;

        public GameWinnerListItemHeadView(Context context) {
            super(context);
            initView();
        }

        public GameWinnerListItemHeadView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public GameWinnerListItemHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        /**
         * The layout is inflated into this RelativeLayout before ButterKnife.bind, because the
         * bound ids exist only once the children are attached; binding first would leave the
         * fields unset.
         */
        private void initView() {
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mInflater.inflate(R.layout.game_winner_head_item, this, true);
            ButterKnife.bind(this);
        }

        public void bindData(GameWinner winner, int position) {
            name.setText(winner.getNickName());
            // Names longer than 8 characters are cut to their first 8 plus an ellipsis, so a
            // 10-character name shows 8 characters then "..."; a null nickname throws here.
            if (winner.getNickName().length() > 8) {
                name.setText(winner.getNickName().substring(0,8) + "...");
            } else {
                name.setText(winner.getNickName());
            }
            head_join.setText(String.valueOf(winner.getJoinGames()));
            win.setText(String.valueOf(winner.getWinGames()));
            itemUnit.setText("次");
            num.setTypeface(TypefaceUtil.getNumberTypeface());

            // Win-rate ranking shows the rate with a percent sign; both coin rankings pass the
            // coin count to TimeFormatter.formatWithUnit with 10000 and a unit label and differ
            // only in the label text. Any other winnerType leaves num and right showing whatever a
            // recycled view last held.
            switch (winnerType) {
                case BEST_WIN_NUM:
                    num.setText(String.valueOf(winner.getWinRate() + "%"));
                    right.setText("胜率");
                    break;
                case BEST_COIN_NUM:
                    num.setText(TimeFormatter.formatWithUnit(winner.getGameCoins(), 10000, "万"));
                    right.setText("游戏币");
                    break;
                case BEST_HIS_COIN_NUM:
                    num.setText(TimeFormatter.formatWithUnit(winner.getGameCoins(), 10000, "万"));
                    right.setText("经手");
                    break;
            }

            // The head avatar is set straight on the drawee view, while normal rows go through
            // FrescoImageLoader.loadRoundedAvatar.
            imgAvatar.setImageURI(winner.getAvatar());
            // Only positions 0 to 2 reach this view, since getItemViewType routes the rest to the
            // normal row; each of the three gets its own title text and background shape.
            if (position == 0) {
                winnerName.setText("赌神");
                winnerName.setBackgroundResource(R.drawable.yellow_opacity_8_rectangle_oval_shape);
            } else if (position == 1) {
                winnerName.setText("赌圣");
                winnerName.setBackgroundResource(R.drawable.opacity_9_oval_rectangle_white_shape);
            } else if (position == 2) {
                winnerName.setText("赌侠");
                winnerName.setBackgroundResource(R.drawable.coppery_opacity_8_rectangle_oval_shape);
            }
        }
    }

    /**
     * Used for every position from 3 on.
     */
    public class GameWinnerListItemView extends RelativeLayout {

        @BindView(R.id.item_title)
        TextView name;
        @BindView(R.id.item_join)
        TextView join;
        @BindView(R.id.item_avatar)
        SimpleDraweeView imgAvatar;
        @BindView(R.id.item_win)
        TextView win;
        @BindView(R.id.item_unit)
        TextView itemUnit;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.right)
        TextView right;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.content_top_spit_line)
        View spitLine;

        public GameWinnerListItemView(Context context) {
            super(context);
            initView();
        }

        public GameWinnerListItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public GameWinnerListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        private void initView() {
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mInflater.inflate(R.layout.game_winner_item_normal, this, true);
            ButterKnife.bind(this);
        }

        public void bindData(boolean headerEnabled, boolean isHeader, GameWinner winner, int position) {

            // The divider's left edge is aligned to the avatar only when neither flag is set;
            // otherwise ALIGN_LEFT is given anchor 0, which clears the rule. Both branches are
            // needed because a recycled view keeps the rule from its previous bind, and
            // setLayoutParams is called so the changed rule is applied.
            LayoutParams lp = (LayoutParams) spitLine.getLayoutParams();
            if (!headerEnabled && !isHeader) {
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.item_avatar);
            } else {
                lp.addRule(RelativeLayout.ALIGN_LEFT, 0);
            }
            spitLine.setLayoutParams(lp);

            if (winner.getNickName().length() > 8) {
                name.setText(winner.getNickName().substring(0,8) + "...");
            } else {
                name.setText(winner.getNickName());
            }
            join.setText(String.valueOf(winner.getJoinGames()));
            win.setText(String.valueOf(winner.getWinGames()));
            itemUnit.setText("次");
            num.setTypeface(TypefaceUtil.getNumberTypeface());
            // The rank shown is one-based: position 3 displays 4.
            itemNum.setText(String.valueOf(position + 1));

            // Mirrors the head view's switch, so a change to one ranking's figure or label must be
            // made in both places.
            switch (winnerType) {
                case BEST_WIN_NUM:
                    num.setText(String.valueOf(winner.getWinRate() + "%"));
                    right.setText("胜率");
                    break;
                case BEST_COIN_NUM:
                    num.setText(TimeFormatter.formatWithUnit(winner.getGameCoins(), 10000, "万"));
                    right.setText("游戏币");
                    break;
                case BEST_HIS_COIN_NUM:
                    num.setText(TimeFormatter.formatWithUnit(winner.getGameCoins(), 10000, "万"));
                    right.setText("经手");
                    break;
            }

            FrescoImageLoader.loadRoundedAvatar(getContext(), winner.getAvatar(), imgAvatar);
        }
    }
}
