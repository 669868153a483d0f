package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveCommentData;
import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoUserData;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter2;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.LiveCommentAdapter;
import com.seldaren.kratos.view.adapter.UserListAdapter;
import com.seldaren.kratos.view.contract.BaseGameView;
import com.seldaren.kratos.view.contract.LiveRoomView2;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.LiveDragLayout;
import com.seldaren.kratos.view.customview.customDialog.LiveTaskDialog;
import com.seldaren.kratos.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.seldaren.kratos.view.customview.decoration.SpaceItemDecoration;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;
import com.seldaren.kratos.view.fragment.arguments.LiveGameFragmentFactory;
import com.seldaren.kratos.view.toast.ToastHelper;
import java.util.List;
import javax.inject.Inject;

public class LiveFragment extends LibgdxFragment implements LiveRoomView2 {
    public static final String SHARE_LIVE_ROOM_KEY = "share_live_room";
    public static final String LINK_URL_KEY = "link_url";
    public static final String ROOM_OWNER_ID_KEY = "roomOwnerId";
    /**
     * Computed once when the class loads, multiplying before dividing so integer division does not
     * drop the fraction early. For example a 1080 px screen gives 1080 * 85 / 100 = 918.
     */
    private static final int CHAT_WIDTH = ScreenUtil.getScreenWidth() * 85 / 100;
    @BindView(R.id.live_drag_view_layout)
    LiveDragLayout liveDragLayout;
    @BindView(R.id.live_game_fragment_container)
    FrameLayout liveGameFragmentContainer;
    @BindView(R.id.chat_recyclerview)
    FixedRecyclerView chatRecyclerview;
    @BindView(R.id.user_recyclerview)
    FixedRecyclerView userRecyclerview;
    @BindView(R.id.user_count_suffix)
    TextView userCountSuffix;
    @BindView(R.id.current_user_count)
    TextView currentUserCount;
    @BindView(R.id.dice_history_content)
    View diceHistroyContent;
    @BindView(R.id.live_dimd_blance_layout)
    LinearLayout liveDimdBlanceLayout;
    @BindView(R.id.viewer_draw_guess_popup)
    ViewerShowDrawGuessImagePopup viewerDrawGuessPopup;
    @BindView(R.id.show_draw_guess)
    View showDrawGuess;
    @BindView(R.id.tv_follow_btn)
    TextView tvFollowBtn;
    @BindView(R.id.iv_player_data)
    ImageView ivPlayerData;
    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @BindView(R.id.player_user_avatar_layout)
    RelativeLayout playerUserAvatarLayout;
    @BindView(R.id.iv_user_first_charge)
    SimpleDraweeView ivUserFirstCharge;
    @BindView(R.id.rl_user_first_charge_layout)
    RelativeLayout rlUserFirstChargeLayout;
    String pendingMessage = "";
    @Inject
    LiveFragmentPresenter presenter;
    private FastPeriscopeView periscopeView;
    private BaseLiveGameFragment gameFragment;
    private LiveCommentAdapter chatAdapter;
    private UserListAdapter userAdapter;
    private boolean panelsHidden;
    private LiveTaskDialog taskDialog;
    private boolean diceHistoryVisible = true;
    private boolean noGameFragment = true;
    private boolean chatAutoScroll = true;
    private int baseBottomMargin = 0;
    private int bottomLayoutHeight = 0;

    /**
     * position and count are passed through unchanged so the dialog can update the same row after
     * the request returns.
     */
    private void requestTaskReward(TaskItem taskItem, int position, int count) {
        DataClient.receiveTask(taskItem.getTaskId(), result -> onTaskReceived(taskItem, position, count, result), LiveFragment::onTaskError);
    }

    /**
     * A null result means the reward failed, and only the toast is shown. The item and adapter are
     * updated only when the dialog and its adapter still exist.
     */
    private void onTaskReceived(TaskItem taskItem, int position, int count, TaskItem result) {
        if (result == null) {
            ToastHelper.showShortRes(R.string.receive_task_error);
        }
        if (result != null && taskDialog != null && taskDialog.getAdapter() != null) {
            // success, update UI
            taskItem.setStatus(3);
            taskDialog.getAdapter().updateItem(position, count);
            // A pending share is sent only after a successful reward and only when the text is
            // non-empty.
            if (!TextUtils.isEmpty(pendingMessage)) {
                shareLink(pendingMessage);
            }
        }
    }

    /**
     * The task item is not used. For the task-center status code, a generic message stands in when
     * the server sends none. For other codes, a toast appears only when both the code and a server
     * message are present, and a null code shows nothing.
     */
    private static void onTaskError(DataClient.Code httpCode, String serverMessage, TaskItem taskItem) {
        if (httpCode == DataClient.Code.TASK_CENTER_STATUS_ERROR) {
            if (TextUtils.isEmpty(serverMessage)) {
                ToastHelper.showShortRes(R.string.receive_task_error);
            } else {
                ToastHelper.showShort(serverMessage);
            }
        } else if (httpCode != null && !TextUtils.isEmpty(serverMessage)) {
            ToastHelper.showShort(serverMessage);
        }
    }

    private void shareLink(String url) {
        DataClient.shareText(url);
    }

    /**
     * When showAll is set, the label and the number both switch to the all-users variants, so the
     * two are never mixed.
     */
    @Override
    public void showCountBadge(int userCount, int allUserCount, boolean showAll) {
        if (showAll) {
            userCountSuffix.setText(R.string.all_live_num_basic_info);
            this.currentUserCount.setText(TimeFormatter2.formatCount(allUserCount));
        } else {
            userCountSuffix.setText(R.string.live_num_basic_info);
            this.currentUserCount.setText(TimeFormatter2.formatCount(userCount));
        }
    }

    @Override
    public void updateCount(int total, int addCount) {
        if (total >= 10000 && total % 10000 == 0) {
            periscopeView.playRealHeart();
        } else if (total > 0 && total % addCount == 0) {
            periscopeView.playClusterBomb();
        }
    }

    /**
     * A null or empty list hides the user row. The row is made visible only while the panels are
     * not hidden, and the adapter and layout manager are set up once, on the first non-empty list.
     */
    public void updateUserList(List<RoomInfoUserData> userList, int gemsCount, int fortuneLevel) {
        if (userList != null && !userList.isEmpty()) {
            userList.remove(String.valueOf(gemsCount));
            if (!panelsHidden) {
                userRecyclerview.setVisibility(View.VISIBLE);
            }
            if (userAdapter == null) {
                userAdapter = new UserListAdapter(getActivity(), userList, fortuneLevel);
                userRecyclerview.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                userRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                userRecyclerview.setHasFixedSize(true);
                userRecyclerview.setAdapter(userAdapter);
            } else {
                try {
                    userAdapter.updateUsers(userList, fortuneLevel);
                    userAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            userRecyclerview.setVisibility(View.GONE);
        }

    }

    /**
     * The first non-empty call only builds the adapter and layout manager around the list and does
     * not scroll. Later calls swap in the list and notify by position. A null or empty list hides
     * the chat, and any exception is swallowed so a bad update never reaches the caller.
     */
    @Override
    public void addCommentsAt(List<LiveCommentData> comments, int atPos, boolean scroll) {
        try {
            if (comments != null && !comments.isEmpty()) {
                chatRecyclerview.setVisibility(View.VISIBLE);
                if (chatAdapter == null) {
                    chatAdapter = new LiveCommentAdapter(getActivity(), comments);
                    chatAdapter.setAnimated(true);
                    WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    layoutManager.a(true);
                    chatRecyclerview.setHasFixedSize(true);
                    chatRecyclerview.setLayoutManager(layoutManager);
                    chatRecyclerview.a(
                            new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_3)));
                    chatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    chatRecyclerview.setAdapter(chatAdapter);
                } else {
                    try {
                        int itemCount = comments.size();
                        chatAdapter.setComments(comments);
                        // For example 20 comments with atPos 3 passes 16 and 3; with atPos 0 or
                        // below only the last index, 19, is passed.
                        if (atPos > 0) {
                            chatAdapter.c_(itemCount - atPos - 1, atPos);
                        } else {
                            chatAdapter.c_(itemCount - 1);
                        }
                        // itemCount - 1 is the last index, so the scroll always targets the newest
                        // comment.
                        if (scroll) {
                            chatRecyclerview.a(itemCount - 1);
                        }
                        // Toggle the layout manager flag once the chat list fills up or empties again
                        if (chatAutoScroll && chatRecyclerview.getChildCount() > 0) {
                            // The threshold is a seventh of the list height. For a 700 px list the
                            // flag turns off once the first child's top is within 100 px of the
                            // top edge.
                            int chatRecyclerviewHeight = getHostActivity().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                            if (chatRecyclerview.getChildAt(0).getTop() - chatRecyclerviewHeight / 7 <= 0) {
                                chatAutoScroll = false;
                                ((LinearLayoutManager) chatRecyclerview.getLayoutManager()).a(false);
                            }
                        } else if (!chatAutoScroll && chatRecyclerview.getChildCount() == 1) {
                            int chatRecyclerviewHeight = getHostActivity().getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height);
                            if (chatRecyclerview.getChildAt(0).getTop() - chatRecyclerviewHeight / 7 > 0) {
                                ((WrapLinearContentLinearLayoutManager) chatRecyclerview.getLayoutManager()).a(true);
                                chatAutoScroll = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                chatRecyclerview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void addComments(List<LiveCommentData> comments) {
        if (chatAdapter != null) {
            try {
                chatAdapter.setComments(comments);
                chatAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (chatRecyclerview != null) {
            chatRecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes while the chat list is not visible. The margins set here only take effect on
     * its next layout pass.
     */
    @Override
    public void setCountState(boolean showComments, int bottomMargin) {
        if (chatRecyclerview.getVisibility() == View.VISIBLE) {
            // The caller's margin is used as given, and the other panels are hidden to make room.
            if (showComments) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
                params.bottomMargin = bottomMargin;
                chatRecyclerview.setLayoutParams(params);
                this.setPanelsHidden(true);
            } else {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) chatRecyclerview.getLayoutParams();
                // Without voice, the margin sits 30 px above the bottom layout when its height is
                // known, or falls back to a fixed 130 px. For example base 0 and height 100 gives
                // 130 either way.
                if (!this.presenter.isVoiceEnabled()) {
                    if (this.bottomLayoutHeight > 0) {
                        params.bottomMargin = this.baseBottomMargin + this.bottomLayoutHeight + 30;
                    } else {
                        params.bottomMargin = this.baseBottomMargin + 130;
                    }
                } else {
                    params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_bottom);
                }
                chatRecyclerview.setLayoutParams(params);
                this.setPanelsHidden(false);
            }
        }
    }

    /**
     * The dice history view is toggled only while diceHistoryVisible is false. The game container
     * is toggled only while a game fragment exists, so a GONE container left by removeGameFragment
     * is never shown again here.
     */
    private void setPanelsHidden(boolean hidden) {
        if (hidden) {
            this.panelsHidden = true;
            this.playerInfo.setVisibility(View.INVISIBLE);
            this.playerUserAvatarLayout.setVisibility(View.INVISIBLE);
            this.liveDimdBlanceLayout.setVisibility(View.INVISIBLE);
            this.userRecyclerview.setVisibility(View.INVISIBLE);
            if (!this.diceHistoryVisible)
                this.diceHistroyContent.setVisibility(View.INVISIBLE);
            if (!this.noGameFragment)
                this.liveGameFragmentContainer.setVisibility(View.INVISIBLE);
        } else {
            this.panelsHidden = false;
            this.playerInfo.setVisibility(View.VISIBLE);
            this.playerUserAvatarLayout.setVisibility(View.VISIBLE);
            this.liveDimdBlanceLayout.setVisibility(View.VISIBLE);
            this.userRecyclerview.setVisibility(View.VISIBLE);
            if (!this.diceHistoryVisible)
                this.diceHistroyContent.setVisibility(View.VISIBLE);
            if (!this.noGameFragment)
                this.liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        // Showing or hiding panels changes the space left for the chat, so the list is moved back
        // to its newest comment.
        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            try {
                int lastPosition = this.chatAdapter.getItemCount() - 1;
                this.chatRecyclerview.a(lastPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface LiveFragmentCallback {
        void seekTo(int position);

        void onPanelShown();

        void onPanelHidden();

        int getDuration();

        int getTotalCount();

        boolean isEnabled();
    }

    /**
     * Only one game fragment exists at a time. If one is already attached, it is returned
     * unchanged and the new arguments are ignored. App state 1 keeps the container GONE even
     * though the fragment is still added.
     */
    @Override
    public BaseGameView createLiveRoom(RoomInfoResponse roomInfo, UserLiveCharacterType userType, int userBet, boolean isCoin, boolean allowMulti, int multipleValue) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createGameFragment(roomInfo, userType, userBet, isCoin, allowMulti, multipleValue);
            if (gameFragment != null) {
                // commitAllowingStateLoss lets the add go through after the activity has saved its
                // state, instead of throwing IllegalStateException.
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                // With a game showing, the chat switches to full width with a right margin.
                // removeGameFragment restores the narrower overlay width.
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    /**
     * Same sequence as createLiveRoom; only the factory method differs.
     */
    @Override
    public BaseGameView enterGame(String userId, UserLiveCharacterType nike, int head, String nickName, String avatar, EnterGameResponse enterGameData, boolean isCoin) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createGameFragmentFromEnter(userId, nike, head, nickName, avatar, enterGameData, isCoin);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    /**
     * Same sequence as createLiveRoom; only the factory method differs.
     */
    @Override
    public BaseGameView enterHundred(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameHundredResponse response, boolean allowMulti, int multipleValue) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createHundredBullGameFragment(userId, userBet, leftMoney, nike, isCoin, response, allowMulti, multipleValue);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterLuckFruit(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameLuckFruitResponse response) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createLuckFruitGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterTenFight(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameTenFightResponse response) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createTenFightGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterThreeKingdoms(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameThreeKingdomsResponse response) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createThreeKingdomsGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterOdyssey(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameOdysseyResponse response) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createOdysseyGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public BaseGameView enterBaccarat(String userId, int userBet, int leftMoney, UserLiveCharacterType nike, boolean isCoin, EnterGameBaccaratResponse response) {
        if (AppSettings.getInstance(getHostActivity()).getAppState() == 1) {
            liveGameFragmentContainer.setVisibility(View.GONE);
        } else {
            liveGameFragmentContainer.setVisibility(View.VISIBLE);
        }
        liveDragLayout.resetPosition();
        noGameFragment = false;
        if (gameFragment == null) {
            gameFragment = LiveGameFragmentFactory.createBaccaratGameFragment(userId, userBet, leftMoney, nike, isCoin, response);
            if (gameFragment != null) {
                getFragmentManager().beginTransaction().add(R.id.live_game_fragment_container, gameFragment).commitAllowingStateLoss();
                updateChatLayout(false);
            }
        }
        return gameFragment;
    }

    @Override
    public void setFollowButtonVisibility(int visibility) {
        tvFollowBtn.setVisibility(visibility);
    }

    @Override
    public void showPlayerDataButton() {
        ivPlayerData.setVisibility(View.VISIBLE);
    }

    /**
     * The bundled icon is set first, so one is shown even when the URL is empty. When a URL exists
     * it replaces the icon with an image requested at 41 dp square.
     */
    @Override
    public void showRechargeInfo(RoomInfoResponse.CmsRechargeInfo cmsRechargeInfo) {
        if (cmsRechargeInfo != null) {
            rlUserFirstChargeLayout.setVisibility(View.VISIBLE);
            ivUserFirstCharge.setImageResource(R.drawable.live_first_charge_icon);
            if (!TextUtils.isEmpty(cmsRechargeInfo.getIconUrl())) {
                ivUserFirstCharge.setImageURI(DataClient.buildImageUri(cmsRechargeInfo.getIconUrl(), ScreenUtil.dpToPx(41.0F), ScreenUtil.dpToPx(41.0F), -1));
            }
        } else {
            rlUserFirstChargeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no game is attached. Otherwise it clears the reference, hides the
     * container and returns the chat to the overlay width, so a later enter call creates a new
     * fragment.
     */
    @Override
    public void removeGameFragment() {
        if (gameFragment != null) {
            getFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
            gameFragment = null;
            liveGameFragmentContainer.setVisibility(View.GONE);
            noGameFragment = true;
            updateChatLayout(true);
        }
    }

    @Override
    public void hideDrawGuessPopup() {
        viewerDrawGuessPopup.reset();
        viewerDrawGuessPopup.setVisibility(View.GONE);
        showDrawGuess.setVisibility(View.GONE);
    }

    /**
     * true gives the 85% overlay width with no right margin; false fills the parent minus the
     * right-margin dimension. Layout errors are only printed.
     */
    private void updateChatLayout(boolean isOverlay) {
        try {
            RelativeLayout.LayoutParams liveCommentLayoutParams = (RelativeLayout.LayoutParams) this.chatRecyclerview.getLayoutParams();
            if (isOverlay) {
                liveCommentLayoutParams.width = CHAT_WIDTH;
                liveCommentLayoutParams.rightMargin = 0;
            } else {
                liveCommentLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                liveCommentLayoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.live_chat_list_margin_right);
            }
            chatRecyclerview.setLayoutParams(liveCommentLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
