/*
 * Shows a user's live sessions as cards that can be opened or, when selection is enabled, checked.
 * Selection lives in selectedDetails. Each card reports check changes back through
 * LiveDetailCardListener to onCardSelectChanged, and selectAll fills or empties the list in one
 * step; both tell an optional OnSelectListener whether everything is selected. Taps come back
 * through LiveDetailClickListener to onCardClick, which opens a live session or the recorded room
 * through the host activity's fight manager.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LiveDetailCardItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<LiveDetail> details;
    private Context context;
    private boolean selectionEnabled;
    /**
     * Holds LiveDetail objects found through contains and remove, so LiveDetail equality decides
     * which cards show as checked.
     */
    private List<LiveDetail> selectedDetails = new ArrayList<>();
    private boolean allSelected;
    private OnSelectListener selectListener;
    private String nickName;
    private boolean isCurrentUser;

    private User user;
    /**
     * Passed when opening a room by ids, in place of any value from the detail.
     */
    private int blueDiamondNum;

    public LiveDetailCardAdapter(Context context, List<LiveDetail> details,String nickName,boolean isCurrentUser,User user,int blueDiamondNum) {
        this.context = context;
        this.details = details;

        this.nickName = nickName;
        this.isCurrentUser = isCurrentUser;
        this.user = user;
        this.blueDiamondNum = blueDiamondNum;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since there is no guard.
        return details.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveDetail detail = details.get(position);
        final LiveDetailCardViewHolder vh = (LiveDetailCardViewHolder) holder;
        // The second argument is true only for positions 0 and 1. The last one tells the card
        // whether its detail is in the current selection.
        vh.cardView.bindDetail(
                detail,
                position == 0 || position == 1,
                position,
                selectionEnabled,
                selectedDetails.contains(detail));
        // Both listeners are rebuilt on each bind, so a recycled card reports the detail it now
        // shows.
        vh.cardView.setOnClickListener(LiveDetailClickListener.create(this,detail,vh));
        vh.cardView.setOnLiveDetailCardSelectStateChangeListener(LiveDetailCardListener.create(this));
    }

    void onCardClick(LiveDetail detail, LiveDetailCardViewHolder vh,View view) {
        // Only live sessions whose isNoneman is -1 or 1 open as live; any other value, or a status
        // other than live, opens the room by ids.
        int isNoneman = detail.getIsNoneman();

        if (detail.getLiveStatus() == DataClient.LiveStatus.LIVE.code &&
                (isNoneman == -1 || isNoneman == 1)) {
            // Fills in the adapter's user when the detail has none, which changes the detail
            // object held in the shared list.
            if (detail.getUserBasicInfo() == null) {
                detail.setUserBasicInfo(user);
            }
            ((BaseActivity)context).getFightManager().openLiveDetail(context, detail, vh.cardView.getLiveState());
        } else {
            ((BaseActivity)context).getFightManager().openLiveRoomByIds(context,
                    detail.getRoomId(), detail.getOwnerVideoUrl(), blueDiamondNum, vh.cardView.getLiveState());
            EventUtils.getInstance().trackEnterStreamRoom(context,"2");
            //统计进入房间的渠道
            if (!isCurrentUser) {
                EventUtils
                    .getInstance()
                    .trackEnterRoomChannel(context,
                        EventUtils.EnterStreamRoomChannel.OTHER_AVATAR_PAGE.getType());
            }
        }
    }

    void onCardSelectChanged(boolean isChecked, LiveDetail detail) {
        // With 4 details, the fourth check makes the sizes equal and notifies true; earlier checks
        // notify nothing.
        if (isChecked) {
            selectedDetails.add(detail);
            if (selectedDetails.size() == details.size()) {
                allSelected = true;
                notifySelectListener(true);
            }
        } else {
            // Any uncheck clears the all-selected state and notifies false, even if not everything
            // was selected before.
            selectedDetails.remove(detail);
            allSelected = false;
            notifySelectListener(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveDetailCardItemView cardView = new LiveDetailCardItemView(context);
        cardView.setIsCurrentUser(isCurrentUser);
        cardView.setNickName(nickName);
        cardView.setUser(user);
        return new LiveDetailCardViewHolder(cardView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void selectAll(boolean selected) {
        allSelected = selected;
        selectedDetails.clear();
        // Adds every detail at once, so the sizes match and a later uncheck reports false.
        if (selected) selectedDetails.addAll(details);
        notifySelectListener(selected);
        // Rebinds every card so its checked state follows the new selection.
        notifyDataSetChanged();
    }

    /**
     * Clears the selection but leaves allSelected as it was and notifies no one; the caller
     * refreshes the view.
     */
    public void updateDetails(List<LiveDetail> details, boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
        selectedDetails.clear();
        this.details = details;
    }

    private void notifySelectListener(boolean selected) {
        if (selectListener != null) selectListener.onSelectChanged(selected);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public List<LiveDetail> getSelectedDetails() {
        // Returns the adapter's own list, not a copy, so changes the caller makes alter the
        // selection.
        return selectedDetails;
    }

    static class LiveDetailCardViewHolder extends RecyclerView.ViewHolder {
        LiveDetailCardItemView cardView;

        public LiveDetailCardViewHolder(LiveDetailCardItemView itemView) {
            super(itemView);
            cardView = itemView;
        }
    }

    public interface OnSelectListener {
        void onSelectChanged(boolean selected);
    }
}
