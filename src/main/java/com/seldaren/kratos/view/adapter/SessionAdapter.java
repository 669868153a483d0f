/*
 * Shows chat sessions from Realm results, and each row can be swiped left into a selected state
 * keyed by the other user's id. The view type comes from the session's friend state, reply flag
 * and group id. Four types share a row view with a detail click listener, and the rest use an
 * other-session view whose click goes to onUnreadHeaderClicked. Swipe results become Select or
 * Deselect actions that edit selectedUserIds and redraw the row, and binding restores the swiped
 * offset from that list. setSessions drops selected ids that no longer have a session, and source
 * decides whether clicks post events or open screens.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.MoveToChatDetailEvent;
import com.seldaren.kratos.event.MoveToUnFollowsEvent;
import com.seldaren.kratos.event.ReadLiveStoryEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.StoryActivity;
import com.seldaren.kratos.view.customview.OtherSessionDetailItemView;
import com.seldaren.kratos.view.customview.SessionDetailItemView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter implements SwipeableItemAdapter {

    /**
     * View type codes. Only types outside the first four fall through to the other-session view,
     * and createSessionHolder and bindSessionHolder must agree on that split.
     */
    private static final int TYPE_FOLLOWED = 1;
    private static final int TYPE_STAR_FRIEND = 2;
    private static final int TYPE_REPLY = 3;
    private static final int TYPE_OTHER = 4;
    private static final int TYPE_GROUP = 5;

    private Context context;
    /**
     * Compared with "liveFragment" on clicks; a null or empty value takes the non-live branches.
     */
    private String source;

    /**
     * Other-user ids, as strings, of the rows currently swiped into the selected state.
     */
    private List<String> selectedUserIds;

    /**
     * Passed only to other-session rows on bind; setDisplayMode redraws the list when it changes.
     */
    private int displayMode = 0; // 默认

    private RealmResults<RealmSessionDetail> sessions;

    public SessionAdapter(Context context, RealmResults<RealmSessionDetail> sessions, String source, int displayMode) {
        // Has to exist before setSessions runs, because setSessions walks it to prune stale ids.
        selectedUserIds = new ArrayList<>();

        this.context = context;
        this.source = source;
        this.displayMode = displayMode;
        setSessions(sessions);
        // With stable ids on, RecyclerView relies on getItemId to tell the rows apart.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSessionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSessionHolder((AbstractSwipeableItemViewHolder) holder, position);
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int result) {
        // The swipe callbacks cast the holder to the swipeable base type; every holder made by
        // createSessionHolder is of that type.
        onSwipeResult((AbstractSwipeableItemViewHolder) holder, position, result);
    }

    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        return getSwipeReactionType((AbstractSwipeableItemViewHolder) holder, position, x, y);
    }

    @Override
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, int position, int result) {
        return createSwipeAction((AbstractSwipeableItemViewHolder) holder, position, result);
    }

    public AbstractSwipeableItemViewHolder createSessionHolder(ViewGroup parent, int viewType) {
        AbstractSwipeableItemViewHolder holder;

        // Followed, star-friend, reply and group sessions share the full row view; any other type,
        // including TYPE_OTHER, gets the other-session view.
        switch (viewType) {
            case TYPE_FOLLOWED:
            case TYPE_STAR_FRIEND:
            case TYPE_REPLY:
            case TYPE_GROUP:
                SessionDetailItemView itemView = new SessionDetailItemView(context);
                holder = new SessionItemHolder(itemView);
                break;
            default:
                OtherSessionDetailItemView otherItemView = new OtherSessionDetailItemView(context);
                holder = new OtherSessionItemHolder(otherItemView);
                break;
        }

        return holder;
    }

    public void bindSessionHolder(AbstractSwipeableItemViewHolder holder, int position) {
        RealmSessionDetail sessionDetail = sessions.get(position);
        // A row counts as swiped when its other user's id string is in selectedUserIds.
        boolean swiped = selectedUserIds.contains(String.valueOf(sessions.get(position).getOtherUserId()));

        switch (getItemViewType(position)) {
            case TYPE_FOLLOWED:
            case TYPE_STAR_FRIEND:
            case TYPE_REPLY:
            case TYPE_GROUP:
                SessionItemHolder itemHolder = (SessionItemHolder) holder;
                // The arguments after the user are the last-row flag, the swiped state, a fixed
                // true and the position.
                itemHolder.sessionItemView.bind(sessionDetail,
                        sessionDetail.getUser(),
                        position == sessions.size() - 1, swiped, true, position);

                // A fresh listener on each bind ties the click to this row's current session.
                ButterKnife.findById(itemHolder.sessionItemView, R.id.item_container)
                        .setOnClickListener(DetailClickListener.create(this, sessionDetail));
                break;
            default:
                OtherSessionItemHolder otherItemHolder = (OtherSessionItemHolder) holder;
                otherItemHolder.otherItemView.setSessionDetail(sessionDetail, position == sessions.size() - 1, swiped, displayMode);
                otherItemHolder.otherItemView.setOnClickListener(HeaderClickListener.create(this));
                break;
        }

        // set swipe result
        float swipeOffset = -0.17f;
        // Both branches cap the leftward swipe at 0.17 of the row width and allow no rightward or
        // vertical slide. A selected row is drawn already slid to that cap, so recycled views show
        // the right swiped state.
        switch (getItemViewType(position)) {
            case TYPE_FOLLOWED:
            case TYPE_STAR_FRIEND:
            case TYPE_REPLY:
            case TYPE_GROUP:
                holder.setMaxLeftSwipeAmount(-0.17f);
                holder.setMaxRightSwipeAmount(0);
                holder.setSwipeItemVerticalSlideAmount(0);
                holder.setSwipeItemHorizontalSlideAmount(swiped ? (-0.17f) : 0);
                break;
            default:
                holder.setMaxLeftSwipeAmount(-0.17f);
                holder.setMaxRightSwipeAmount(0);
                holder.setSwipeItemVerticalSlideAmount(0);
                holder.setSwipeItemHorizontalSlideAmount(swiped ? swipeOffset : 0);
                break;
        }
    }

    void onItemClicked(RealmSessionDetail sessionDetail, View view) {
        // Checks run in a fixed order: system sessions, then two fixed other-user ids, then group
        // sessions, then a plain chat, and the first match wins. The fight manager branches need
        // context to be a BaseActivity.
        if (!TextUtils.isEmpty(source) && source.equals("liveFragment")) {

            if (sessionDetail.getFromSystem() == 4) {
                ((BaseActivity) context).getFightManager().openSystemSessionDetail(context);
            } else if (sessionDetail.getOtherUserId() == -2147483645) {
                Navigator.openStory(context, StoryActivity.Type.OTHER);

                org.greenrobot.eventbus.EventBus.getDefault().post(new ReadLiveStoryEvent());
            } else if (sessionDetail.getOtherUserId() == -2147483644) {
                ((BaseActivity) context).getFightManager().openLiveAlert(context, sessionDetail.getUserFromId());
            } else if (sessionDetail.getGid() > 0) {
                ((BaseActivity) context).getFightManager().openChatGroupDetailById(context, sessionDetail.getGid());
            } else {
                // From the live fragment a plain chat is opened by posting an event; everywhere
                // else it opens directly through the fight manager.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToChatDetailEvent(SessionDetail.realmValueOf(sessionDetail)));
            }
        } else {
            if (sessionDetail.getFromSystem() == 4) {
                ((BaseActivity) context).getFightManager().openSystemSessionDetail(context);
            } else if (sessionDetail.getOtherUserId() == -2147483645) {
                Navigator.openStory(context, StoryActivity.Type.OTHER);

                org.greenrobot.eventbus.EventBus.getDefault().post(new ReadLiveStoryEvent());
            } else if (sessionDetail.getOtherUserId() == -2147483644) {
                ((BaseActivity) context).getFightManager().openLiveAlert(context, sessionDetail.getUserFromId());
            } else if (sessionDetail.getGid() > 0) {
                ((BaseActivity) context).getFightManager().openChatGroupDetailById(context, sessionDetail.getGid());
            } else {
                ((BaseActivity) context).getFightManager().openChatDetailBySession(context, SessionDetail.realmValueOf(sessionDetail));
            }
        }
    }

    void onUnreadHeaderClicked(View view) {

        if (!TextUtils.isEmpty(source) && source.equals("liveFragment")) {
            // Navigation follows the same split as onItemClicked: an event from the live fragment,
            // the fight manager otherwise.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToUnFollowsEvent());
        } else {
            ((BaseActivity) context).getFightManager().openUnFollowSessionDetail(context);
        }

        // reset the unread count of the reserved header session
        io.realm.Realm mRealm = io.realm.Realm.getDefaultInstance();
        // The unread reset runs in its own write transaction on the default Realm, which is closed
        // afterwards. If no header row exists, the transaction commits with nothing changed.
        mRealm.beginTransaction();

        RealmSessionDetail unreadHeaderDetail = mRealm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", Integer.valueOf(-2147483647)).findFirst();
        if (unreadHeaderDetail != null) {
            unreadHeaderDetail.setUnreadCount(0);
        }
        mRealm.commitTransaction();
        mRealm.close();
    }

    @Override
    public int getItemViewType(int position) {
        RealmSessionDetail sessionDetail = sessions.get(position);
        // Order sets precedence: a followed or star-friend session keeps its friend type even when
        // it is a reply or a group, and a reply ranks above a group id.
        if (sessionDetail.getFriendState() == RelationType.FOLLOWED.getCode()) {
            return TYPE_FOLLOWED;
        } else if (sessionDetail.getFriendState() == RelationType.STARFRIEND.getCode()) {
            return TYPE_STAR_FRIEND;
        } else if (sessionDetail.getReply()) {
            return TYPE_REPLY;
        } else if (sessionDetail.getGid() > 0) {
            return TYPE_GROUP;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public long getItemId(int position) {
        // The create time serves as the stable id, so it needs to be unique among the shown
        // sessions.
        return sessions.get(position).getCreateTime();
    }

    public SwipeResultAction createSwipeAction(AbstractSwipeableItemViewHolder holder, int position, int result) {
        SwipeResultAction action;

        // A result of 2 selects the row. Every other result deselects it, except at NO_POSITION,
        // which yields no action.
        switch (result) {
            case 2:
                action = new SessionAdapter.SelectSwipeAction(this, position);
                break;
            default:
                action = position != RecyclerView.NO_POSITION ? new SessionAdapter.DeselectSwipeAction(this, position) : null;
                break;
        }

        return action;
    }

    public int getSwipeReactionType(AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // reaction flags of the swipe library: swipe allowed only inside the item container
        if (isPointInView(holder.getSwipeableContainerView(), x, y)) {
            return 8194;
        }

        return 0;
    }

    public void onSwipeResult(AbstractSwipeableItemViewHolder holder, int position, int result) {
    }

    /**
     * Keeps the row moved in the swiped direction and records its user as selected.
     */
    class SelectSwipeAction extends SwipeResultActionMoveToSwipedDirection {
        private SessionAdapter owner;
        private final int position;

        SelectSwipeAction(SessionAdapter owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // set selected result to the data set
            if (!owner.selectedUserIds.contains(String.valueOf(owner.sessions.get(position).getOtherUserId()))) {
                owner.selectedUserIds.add(String.valueOf(owner.sessions.get(position).getOtherUserId()));
                owner.notifyItemChanged(position);
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Clearing owner after clean-up stops a finished action from referencing the adapter.
            owner = null;
        }
    }

    /**
     * Built for every swipe result other than 2; removes the row's user from the selection.
     */
    public class DeselectSwipeAction extends SwipeResultActionDefault {
        private SessionAdapter owner;
        private final int position;

        DeselectSwipeAction(SessionAdapter owner, int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // Only a row that was selected is redrawn; otherwise nothing changes.
            if (owner.selectedUserIds.contains(String.valueOf(owner.sessions.get(position).getOtherUserId()))) {
                owner.selectedUserIds.remove(String.valueOf(owner.sessions.get(position).getOtherUserId()));
                owner.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            owner = null;
        }
    }

    public void setSessions(RealmResults<RealmSessionDetail> sessions) {
        // The new results are stored first because the pruning below checks ids against them; for
        // example, a selected id "42" is removed when no session in them has other user 42.
        this.sessions = sessions;

        // filter selected user data
        com.annimon.stream.Stream.of(selectedUserIds).forEach(SearchFilterConsumer.create(this, sessions));
    }

    void removeSelectedId(RealmResults<RealmSessionDetail> sessions, final String userId) {
        // An id is removed only when none of the given sessions belongs to that other user.
        if (com.annimon.stream.Stream.of(sessions).noneMatch(UserIdPredicate.create(userId))) {
            selectedUserIds.remove(userId);
        }
    }

    static boolean isSameUser(String userId, RealmSessionDetail detail) {
        // Compares as text, so the int user id is first turned into its decimal string.
        return String.valueOf(detail.getOtherUserId()).equals(userId);
    }

    /**
     * getSwipeReactionType hit-tests the view returned by getSwipeableContainerView, so swipes
     * start only on the item container.
     */
    protected static class SessionItemHolder extends AbstractSwipeableItemViewHolder {
        SessionDetailItemView sessionItemView;

        public SessionItemHolder(SessionDetailItemView view) {
            super(view);
            sessionItemView = view;
        }

        @Override
        public View getSwipeableContainerView() {
            return sessionItemView.getItemContainer();
        }
    }

    /**
     * Same swipe setup as SessionItemHolder, for the other-session view.
     */
    protected static class OtherSessionItemHolder extends AbstractSwipeableItemViewHolder {
        OtherSessionDetailItemView otherItemView;

        public OtherSessionItemHolder(OtherSessionDetailItemView view) {
            super(view);
            otherItemView = view;
        }

        @Override
        public View getSwipeableContainerView() {
            return otherItemView.getItemContainer();
        }
    }

    private interface SessionSwipeListener extends SwipeableItemViewHolder {

    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        // Every row is rebound because the mode reaches other-session rows only during binding.
        notifyDataSetChanged();
    }

    public boolean isPointInView(View view, int localX, int localY) {

        // Translation is rounded by adding 0.5 and truncating: 3.6 becomes 4, while -3.6 becomes
        // -3 because truncation goes toward zero.
        int translationX = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        int translationY = (int) (ViewCompat.getTranslationY(view) + 0.5f);

        int left = view.getLeft() + translationX;
        int right = translationX + view.getRight();

        int top = view.getTop() + translationY;
        int bottom = translationY + view.getBottom();

        // Edges are inclusive. The bounds are the view's layout position plus its translation, so
        // they are in its parent's coordinates.
        return (localX >= left && localX <= right && localY >= top && localY <= bottom);
    }
}
