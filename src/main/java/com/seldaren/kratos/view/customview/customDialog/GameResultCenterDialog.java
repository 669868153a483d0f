/*
 * Shows the end-of-round result dialog: the local player's outcome at the top, rows of other
 * winners and losers below, and sometimes a reward offer that is either two red packet amounts or
 * a row of gifts. Builder collects the settings. Its build() picks the offer from the result's
 * split flag and the matching threshold, copies the split count and coins onto the dialog, and
 * then renders the main result, followed by the win and lose sections. The confirm handler and
 * each reward handler dismiss the dialog after acting. When no offer was made, show() also closes
 * the dialog after five seconds.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.realm.RealmGift;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.SendGiftEvent;
import com.seldaren.kratos.util.BullPokerUtil;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.adapter.GiftAdapter;
import com.seldaren.kratos.view.customview.GameResultItemView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameResultCenterDialog extends TranslucentCenterDialog {
    /**
     * Section selectors passed to showResultSection and addResultItems; any other value adds no
     * rows and hides neither section.
     */
    private static final int TYPE_WIN = 1;
    private static final int TYPE_LOSE = 2;
    @BindView(R.id.content_layout) ViewGroup content;
    @BindView(R.id.game_result_bull_bg) ImageView gameResultBullBg;
    @BindView(R.id.game_result_bull) ImageView gameResultBull;
    @BindView(R.id.game_result_avatar) SimpleDraweeView imgAvatar;
    @BindView(R.id.game_result_win_or_lose) View imgWinOrLose;
    @BindView(R.id.game_result_win_or_lose_content) NormalTypeFaceTextView gameResultWinOrLoseContent;
    @BindView(R.id.game_result_coins) StrokeTextView tvCoins;
    @BindView(R.id.game_result_confirm) TextView tvConfirm;
    @BindView(R.id.game_result_win) ViewGroup vgWinText;
    @BindView(R.id.game_result_win_content) LinearLayout vgWinContent;
    @BindView(R.id.game_result_lose_text) ViewGroup vgLoseText;
    @BindView(R.id.game_result_lose_content) LinearLayout vgLoseContent;
    @BindView(R.id.recycler_gift) RecyclerView recyclerGift;
    @BindView(R.id.gift_content) LinearLayout giftContent;
    @BindView(R.id.reward_content) LinearLayout rewordContent;
    @BindView(R.id.split_linear) LinearLayout splitLinear;
    @BindView(R.id.icon_split) TextView iconSplit;
    /**
     * Set from the Builder's split flag. When true, the main result uses the image backgrounds and
     * shows the win/lose text view, and no win or lose rows are added.
     */
    private boolean imageMode;
    /**
     * splitCount and coins are read by showResult only for a split result with splitting enabled
     * in AppPrefs, so they must be set before showResult runs.
     */
    private int splitCount;
    private int rewardCount;
    private int coins;

    public GameResultCenterDialog(Context context) {
        super(context);
        setContentView(R.layout.game_result_center_dialog_layout);
        ButterKnife.bind(this);

        initListeners();
    }

    /**
     * Fills the top section from one result; a null result leaves it untouched. Coins of zero or
     * more count as a win, so a result of 0 gets the win background and -1 gets the lose one.
     */
    private void showResult(GameResultItem result) {
        if (result != null) {
            // -2 means no card type was set
            if (result.bullType != -2) {
                gameResultBullBg.setVisibility(View.VISIBLE);
                gameResultBull.setVisibility(View.VISIBLE);
                BullPokerUtil.showBullType(result.bullType, gameResultBullBg, gameResultBull, false);
            }
            FrescoImageLoader.loadSeatAvatar(getContext(), result.getAvatarUrl(), imgAvatar);
            if (!imageMode) {
                gameResultWinOrLoseContent.setVisibility(View.GONE);
                if (result.getCoins() >= 0) {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_win_background);
                } else {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_lose_background);
                }
            } else {
                gameResultWinOrLoseContent.setVisibility(View.VISIBLE);
                if (result.getCoins() >= 0) {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_win_background_image);
                } else {
                    imgWinOrLose.setBackgroundResource(R.drawable.you_lose_background_image);
                }
                GameResultImageItem gameResultImageItem = (GameResultImageItem)result;
            }
            // A split result with splitting enabled shows the dialog's coins field and the split
            // count; any other case shows the result's own coins. Example: a split result of 800
            // with setCoins(600) and setSplitCount(3) shows 600 and 3.
            if (result.split) {
                if (AppPrefs.isSplitEnabled()) {
                    splitLinear.setVisibility(View.VISIBLE);
                    iconSplit.setText(String.valueOf(splitCount));
                    tvCoins.setText(String.valueOf(coins));
                } else {
                    splitLinear.setVisibility(View.GONE);
                    tvCoins.setText(String.valueOf(result.getCoins()));
                }
            } else {
                splitLinear.setVisibility(View.GONE);
                tvCoins.setText(String.valueOf(result.getCoins()));
            }
        }
    }

    /**
     * Must be set before showResult and the win and lose sections are filled, since all of them
     * read it.
     */
    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    private void showWinResults(List<GameResultItem> results) {
        showResultSection(results, TYPE_WIN);
    }

    private void showLoseResults(List<GameResultItem> results) {
        showResultSection(results, TYPE_LOSE);
    }

    /**
     * Offers two red packet amounts: a fixed 10000, and the larger of 10000 and a tenth of the
     * coins. Zero or negative coins change nothing.
     */
    private void showNumRange(int coins, int threshold, String key) {
        if (coins > 0) {
            // Example: 50000 coins gives 5000, which is below the floor, so the result is 10000;
            // 250000 gives 25000. The comparison is done on the double, so 100001 gives 10000.1,
            // which passes, and the int cast brings it back to 10000.
            int min = coins * 0.1 > 10000 ? (int) (coins * 0.1) : 10000;
            // Showing the reward row hides the gift row, the reverse of showGifts, so only one
            // kind of offer is visible.
            rewordContent.setVisibility(View.VISIBLE);
            giftContent.setVisibility(View.GONE);
            // These views are looked up by id at call time, which works because the constructor
            // has already set the content view.
            TextView minNum = (TextView) findViewById(R.id.min_num);
            minNum.getPaint().setFakeBoldText(true);
            minNum.setText(String.valueOf(10000));
            TextView maxNum = (TextView) findViewById(R.id.max_num);
            maxNum.getPaint().setFakeBoldText(true);
            maxNum.setText(String.valueOf(min));
            View minNumContent = findViewById(R.id.min_conent);
            View maxContent = findViewById(R.id.max_content);
            // Each amount's container gets its own listener carrying the packet key and the amount
            // shown in it.
            minNumContent.setOnClickListener(GameResultIndexClickListener.create(this, key, 10000));
            maxContent.setOnClickListener(GameResultTabClickListener.create(this, key, min));
        }
    }

    /**
     * Sends a red packet request through DataClient. The request carries the packet key, the fixed
     * 2, the chosen amount and the fixed 5 as strings, plus the normal red packet label. The
     * dialog is then dismissed.
     */
    final void onMinNumClick(String key, int value, View view) {
        DataClient.sendRedPacket(key, 2, String.valueOf(value), String.valueOf(5), KratosApplication.getAppContext().getString(R.string.red_packet_normal));
        dismiss();
    }

    /**
     * Same request as onMinNumClick except that the fourth argument is 10 instead of 5.
     */
    void onMaxNumClick(String key, int value, View view) {
        DataClient.sendRedPacket(key, 2, String.valueOf(value), String.valueOf(10), KratosApplication.getAppContext().getString(R.string.red_packet_normal));
        dismiss();
    }

    /**
     * Looks up each gift id in the default Realm and keeps the gifts found, in id order. Ids with
     * no stored gift are skipped, and a repeated id gives a repeated entry. giftIds must not be
     * null, since the loop iterates it directly.
     */
    private void showGifts(int[] giftIds) {
        List<GiftNow> gifts = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (int giftId : giftIds) {
            RealmGift realmGift = realm.where(RealmGift.class).equalTo("id", Integer.valueOf(giftId)).findFirst();
            if (realmGift != null) {
                gifts.add(realmGift.getGift());
            }
        }
        // The Realm instance is closed after all lookups and before any view work.
        realm.close();
        rewordContent.setVisibility(View.GONE);
        giftContent.setVisibility(View.VISIBLE);

        GiftAdapter giftAdapter = new GiftAdapter(gifts);
        // The click listener gets the same list the adapter shows, so list positions match on both
        // sides.
        giftAdapter.setClickListener(GameResultListClickListener.create(this, gifts));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerGift.setLayoutManager(linearLayoutManager);
        recyclerGift.setHasFixedSize(true);
        recyclerGift.setAdapter(giftAdapter);
        recyclerGift.addItemDecoration(new SpacingItemDecoration(11));
        recyclerGift.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerGift.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Reads the clicked view's tag as an Integer position, so the tag must hold one. A position
     * past the end is ignored and the dialog stays open. Otherwise a SendGiftEvent with the gift
     * and the current user's VIP value is posted on the default EventBus, and the dialog is
     * dismissed.
     */
    void onGiftClick(List giftNows, View view) {
        int position = (Integer) view.getTag();
        if (position < giftNows.size()) {
            EventBus.getDefault().post(new SendGiftEvent((GiftNow) giftNows.get(position), KratosApplication.getCurrentUser().getVip()));
            dismiss();
        }
    }

    /**
     * A null or empty list shrinks the content to the normal dialog height and hides that
     * section's header and rows. A non-empty list adds rows only outside image mode; in image mode
     * both sections keep their layout defaults.
     */
    private void showResultSection(List<GameResultItem> results, int type) {
        if (results == null || results.size() == 0) {
            ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
            layoutParams.height = getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.center_dialog_normal_size);
            content.setLayoutParams(layoutParams);

            switch (type) {
                case TYPE_WIN:
                    vgWinContent.setVisibility(View.GONE);
                    vgWinText.setVisibility(View.GONE);
                    break;
                case TYPE_LOSE:
                    vgLoseContent.setVisibility(View.GONE);
                    vgLoseText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            if (!imageMode) {
                addResultItems(results, type);
            }
        }
    }

    /**
     * Adds one GameResultItemView per result, in list order. Every item after the first gets a
     * small left margin, so the first item sits flush.
     */
    private void addResultItems(List<GameResultItem> results, int type) {
        for (int i = 0; i < results.size(); i++) {
            GameResultItem result = results.get(i);
            GameResultItemView resultItemView = new GameResultItemView(getContext());
            resultItemView.setCardType(result.bullType);
            resultItemView.setResult(result.getAvatarUrl(), result.getCoins(), result.getUserName());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.leftMargin = getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.small_margin_size);
            }
            resultItemView.setLayoutParams(layoutParams);

            switch (type) {
                case TYPE_WIN:
                    vgWinContent.addView(resultItemView);
                    break;
                case TYPE_LOSE:
                    vgLoseContent.addView(resultItemView);
                    break;
                default:
                    break;
            }
        }
        // Header visibility is recomputed for both sections from their child counts, not just the
        // one filled. After showWinResults, the lose header stays hidden until showLoseResults
        // adds rows.
        if (vgWinContent.getChildCount() == 0) {
            vgWinText.setVisibility(View.GONE);
        } else {
            vgWinText.setVisibility(View.VISIBLE);
        }
        if (vgLoseContent.getChildCount() == 0) {
            vgLoseText.setVisibility(View.GONE);
        } else {
            vgLoseText.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initListeners() {
        tvConfirm.setOnClickListener(GameResultCloseClickListener.create(this));
    }

    void onConfirmClick(View v) {
        dismiss();
    }

    /**
     * One player's result. rank, userName, avatarUrl and coins are fixed at construction; split
     * and bullType can change afterwards.
     */
    public static class GameResultItem {
        final int rank;
        final String userName;
        final String avatarUrl;
        final int coins;
        /**
         * Decides both the reward kind in Builder.build and the coin source in showResult.
         */
        boolean split;
        /**
         * Keeps the sentinel until setBullType is called, so showResult leaves the card-type
         * images in their layout state.
         */
        private int bullType = -2;

        public GameResultItem(int rank, String userName, String avatarUrl, int coins,
                boolean split) {
            this.rank = rank;
            this.userName = userName;
            this.avatarUrl = avatarUrl;
            this.coins = coins;
            this.split = split;
        }

        public int getRank() {
            return rank;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getCoins() {
            return coins;
        }

        public boolean getSplit() {
            return split;
        }

        public void setBullType(int bullType) {
            this.bullType = bullType;
        }
    }

    /**
     * showResult casts to this type when imageMode is set, so in image mode the main result must
     * be an instance of it.
     */
    public static class GameResultImageItem extends GameResultItem {
        public GameResultImageItem(int rank, String userName, String avatarUrl, int coins,
                boolean split) {
            super(rank, userName, avatarUrl, coins, split);
        }
    }

    /**
     * Holds settings until build(). result must be set before build(), which reads its split flag
     * and coins directly.
     */
    public static class Builder {
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;
        private Context context;
        private GameResultItem result;
        private List<GameResultItem> winResults;
        private List<GameResultItem> loseResults;
        private boolean split;
        /**
         * threshold applies to non-split results and splitThreshold to split ones; only coins
         * strictly above the matching value open an offer.
         */
        private int threshold;
        private int splitThreshold;
        private int[] giftIds;
        private String packetKey;
        /**
         * Set by build() when an offer is shown; show() reads it after build() to decide whether
         * to auto-close.
         */
        private boolean keepOpen;
        private int splitCount;
        private int rewardCount;
        private int coins;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setResult(GameResultItem result) {
            this.result = result;
            return this;
        }

        public Builder setWinResults(List<GameResultItem> results) {
            this.winResults = results;
            return this;
        }

        public Builder setLoseResults(List<GameResultItem> results) {
            this.loseResults = results;
            return this;
        }

        public Builder setSplit(boolean split) {
            this.split = split;
            return this;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setSplitThreshold(int splitThreshold) {
            this.splitThreshold = splitThreshold;
            return this;
        }

        public Builder setGiftIds(int[] giftIds) {
            this.giftIds = giftIds;
            return this;
        }

        public Builder setPacketKey(String packetKey) {
            this.packetKey = packetKey;
            return this;
        }

        public Builder setSplitCount(int count) {
            this.splitCount = count;
            return this;
        }

        public Builder setRewardCount(int count) {
            this.rewardCount = count;
            return this;
        }

        public Builder setCoins(int coins) {
            this.coins = coins;
            return this;
        }

        public GameResultCenterDialog build() {
            GameResultCenterDialog dialog = new GameResultCenterDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnCancelListener(cancelListener);
            // Example: a split result of 30000 coins with splitThreshold 20000 gets two red packet
            // amounts of 10000. A non-split result exactly equal to threshold gets no gifts, so
            // keepOpen stays false.
            if (result.split) {
                if (result.getCoins() > splitThreshold) {
                    keepOpen = true;
                    dialog.showNumRange(result.coins, splitThreshold, packetKey);
                }
            } else {
                if (result.getCoins() > threshold) {
                    keepOpen = true;
                    dialog.showGifts(giftIds);
                }
            }
            // These setters must run before showResult, because showResult reads imageMode,
            // splitCount and coins.
            dialog.setImageMode(split);
            dialog.setSplitCount(splitCount);
            dialog.setRewardCount(rewardCount);
            dialog.setCoins(coins);
            dialog.showResult(result);
            dialog.showWinResults(winResults);
            dialog.showLoseResults(loseResults);
            return dialog;
        }

        /**
         * Builds and shows the dialog. Without an offer, a delayed message of 5000 ms triggers
         * dismiss.
         */
        public GameResultCenterDialog show() {
            final GameResultCenterDialog dialog = build();
            dialog.show();
            // Without a reward offer the dialog closes itself after five seconds
            if (!keepOpen) {
                // The handler is bound to the main looper, so dismiss runs on the UI thread
                // whichever thread called show().
                new Handler(Looper.getMainLooper()) {
                    @Override public void handleMessage(Message msg) {
                        dialog.dismiss();
                    }
                }.sendEmptyMessageDelayed(1, 5000L);
            }
            return dialog;
        }
    }

    /**
     * Read by showResult; Builder.build calls these before showResult.
     */
    public void setSplitCount(int splitCount) {
        this.splitCount = splitCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
