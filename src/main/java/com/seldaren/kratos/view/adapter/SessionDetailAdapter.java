/*
 * Lists chat session details from a Realm query and lets the user mark rows by swiping them left,
 * keeping the marked user ids in selectedUserIds. Binding reads each row's checked state from that
 * list, slides checked rows to the swipe limit and sets a click that opens the chat. The swipe
 * library first asks onGetSwipeReactionType, which accepts a swipe only inside the row container.
 * It then calls onSwipeItem, whose action adds or removes the user's id and redraws that row.
 * Replacing the results through setDetails drops the ids of users no longer present.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.MoveToChatDetailEvent;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.SessionDetailItemView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SessionDetailAdapter extends RecyclerView.Adapter implements com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter {
    private RealmResults<RealmSessionDetail> details;
    private String source;

    private Context context;
    /**
     * Each id is stored as the decimal string of a user id, and binding and both swipe actions
     * build that same string form for lookups.
     */
    private List<String> selectedUserIds = new ArrayList<>();

    public SessionDetailAdapter(Context context, RealmResults<RealmSessionDetail> details, String source) {
        this.source = source;
        this.context = context;
        // Runs after the selectedUserIds initializer, so the pruning inside setDetails finds an
        // empty list here and removes nothing.
        setDetails(details);
        // Stable ids come from getItemId, which uses each row's create time.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSessionHolder((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder, position);
    }

    public com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder createHolder(ViewGroup parent, int viewType) {
        return new SessionDetailHolder(new SessionDetailItemView(context));
    }

    public void bindSessionHolder(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder, int position) {
        final RealmSessionDetail detail = details.get(position);
        // A row counts as checked when its user's id, as a string, is in selectedUserIds; this one
        // flag drives both the checked look of the item view and the slide offset set below.
        boolean isChecked = selectedUserIds.contains(String.valueOf(details.get(position).getUser().getUserId()));

        SessionDetailHolder sessionDetailHolder = (SessionDetailHolder) holder;
        // The third argument is true only for the last row, and the fifth is true for every row
        // here.
        sessionDetailHolder.sessionView.bind(detail, detail.getUser(),
                position == details.size() - 1,
                isChecked,
                true, position);
        // The listener captures this detail object, so a click opens the session that was bound at
        // that time.
        sessionDetailHolder.sessionView.setOnClickListener(v -> openSession(detail, v));

        // Rows may slide left by up to 0.17 and never right; a checked row is placed at that left
        // limit at once, so it still shows as swiped after a rebind, while an unchecked row is set
        // back to rest.
        holder.setMaxLeftSwipeAmount(-0.17f);
        holder.setMaxRightSwipeAmount(0f);
        holder.setSwipeItemHorizontalSlideAmount(isChecked ? -0.17f : 0f);
    }

    private void openSession(RealmSessionDetail detail, View v) {
        // Converts the Realm object into a plain SessionDetail before passing it on.
        final SessionDetail sessionDetail = SessionDetail.realmValueOf(detail);
        // With source "liveFragment" the request goes out as an EventBus event; any other source,
        // null or empty included, opens the chat through the activity's manager, and that path
        // needs context to be a BaseActivity or the cast throws.
        if(!TextUtils.isEmpty(source) && source.equals("liveFragment")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToChatDetailEvent(sessionDetail));
        } else {
            ((BaseActivity) context).getFightManager().openChatDetailBySession(context, sessionDetail);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The friend state serves as the view type, so rows with different states draw from
        // separate holder pools, although createHolder builds the same view for all of them.
        return details.get(position).getFriendState();
    }

    @Override
    public long getItemId(int position) {
        // The create time doubles as the stable id, which RecyclerView expects to differ between
        // rows.
        return details.get(position).getCreateTime();
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int swipeType) {
        onSwipeIdle((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder, position, swipeType);
    }

    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        return getSwipeReactionType((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder, position, x, y);
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, int position, int result) {
        return createSwipeAction((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder, position, result);
    }

    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction createSwipeAction(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder, int position, int result) {
        // A result of 2 returns an add action that leaves the row slid in the swipe direction; any
        // other result returns a remove action that lets the row go back, except at position -1,
        // where there is no row and null is returned.
        switch (result) {
            case 2:
                return new CheckedAddAction(this, position);
            default:
                if (position != -1) {
                    return new CheckedRemoveAction(this, position);
                } else {
                    return null;
                }
        }
    }

    // Swiping is only allowed when the touch point lies inside the item container.
    public int getSwipeReactionType(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // Returns 8194 as the reaction code for an accepted swipe and 0 to refuse it.
        if (isPointInView(holder.getSwipeableContainerView(), x, y)) {
            return 8194;
        } else {
            return 0;
        }
    }

    public void onSwipeIdle(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder, int position, int swipeType) {

    }

    public void setDetails(RealmResults<RealmSessionDetail> details) {
        this.details = details;
        // Loops over a copy because removeUserSelection deletes from selectedUserIds during the
        // loop; for example, with "12" and "40" selected and new results holding only user 12,
        // "40" is removed and "12" stays.
        com.annimon.stream.Stream.of(new ArrayList<>(selectedUserIds)).forEach(id -> removeUserSelection(details, (String) id));
    }

    private void removeUserSelection(RealmResults<RealmSessionDetail> details, String selectedUserId) {
        // True when no row in the new results belongs to this user, which is the case where the id
        // is dropped.
        boolean isSelectedUserLoad = com.annimon.stream.Stream.of(details).noneMatch(detail -> matchesUser(selectedUserId, (RealmSessionDetail) detail));
        if (isSelectedUserLoad) {
            selectedUserIds.remove(selectedUserId);
        }
    }

    private static boolean matchesUser(String selectedUserId, RealmSessionDetail detail) {
        // Parses the stored string back into a number, which relies on every stored id having come
        // from String.valueOf of a user id.
        return detail.getUser().getUserId() == Integer.valueOf(selectedUserId);
    }

    public class CheckedRemoveAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault {
        private SessionDetailAdapter adapter;
        private final int position;

        CheckedRemoveAction(SessionDetailAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // Reads the user from the row at the position captured when the action was made, and
            // redraws that row only if its id was actually selected.
            if (adapter.selectedUserIds.contains(String.valueOf(adapter.details.get(this.position).getUser().getUserId()))) {
                adapter.selectedUserIds.remove(String.valueOf(adapter.details.get(this.position).getUser().getUserId()));
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference once the library has finished with the action.
            adapter = null;
        }
    }

    /**
     * Selection action for a completed swipe; its base class keeps the row slid out in the swipe
     * direction.
     */
    class CheckedAddAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection {
        private SessionDetailAdapter adapter;
        private final int position;

        CheckedAddAction(SessionDetailAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // Adds the id at most once, so swiping an already checked row leaves a single entry
            // and skips the redraw.
            if (!adapter.selectedUserIds.contains(String.valueOf(adapter.details.get(this.position).getUser().getUserId()))) {
                adapter.selectedUserIds.add(String.valueOf(adapter.details.get(this.position).getUser().getUserId()));
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }
    }

    /**
     * Row holder whose swipeable part is the item view's inner container rather than the whole
     * row.
     */
    protected static class SessionDetailHolder extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder {
        SessionDetailItemView sessionView;

        public SessionDetailHolder(SessionDetailItemView sessionView) {
            super(sessionView);
            this.sessionView = sessionView;
        }

        @Override
        public View getSwipeableContainerView() {
            return sessionView.getItemContainer();
        }
    }

    private interface SessionSelectionListener extends com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder {
    }

    public boolean isPointInView(View view, int localX, int localY) {
        // Adding 0.5 and truncating rounds the current translation, so -40.6 becomes -40 and 12.7
        // becomes 13; the translated bounds are where the container is drawn partway through a
        // swipe.
        int translationX = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        int translationY = (int) (ViewCompat.getTranslationY(view) + 0.5f);
        int left = view.getLeft() + translationX;
        int right = view.getRight() + translationX;
        int top = view.getTop() + translationY;
        int bottom = view.getBottom() + translationY;

        // All four bounds are inclusive and in the parent's coordinates, because getLeft and
        // getTop are relative to the parent, so x and y must be given in that same space.
        return (localX >= left) && (localX <= right) && (localY >= top) && (localY <= bottom);
    }
}
