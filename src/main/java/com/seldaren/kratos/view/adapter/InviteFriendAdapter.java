/*
 * Shows invited friends under an optional header view at position 0. setFriends copies a non-empty
 * list into the adapter's own list, and getFriendPosition turns adapter positions into friend
 * indexes. Rows for status 1 show a get-diamond button that posts a GetDiamondEvent; rows for
 * status 2 or 3 show a user-page area instead. When an OnInviteActionListener is set, tapping a
 * whole row calls it with the friend index and the friend.
 */
package com.seldaren.kratos.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.InviteFriend;
import com.seldaren.kratos.event.GetDiamondEvent;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private OnInviteActionListener listener;
    private View headerView;

    /**
     * The adapter's own copy; setFriends refills it in place instead of keeping the caller's list.
     */
    private ArrayList<InviteFriend> friends = new ArrayList<>();

    public void setOnInviteActionListener(OnInviteActionListener listener) {
        this.listener = listener;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;

        // After the insert notice comes a full refresh, which rebinds every friend row because
        // each index moves down by one.
        notifyItemInserted(0);
        notifyDataSetChanged();
    }

    public void setFriends(List<InviteFriend> friends) {
        // A null or empty list is ignored, so the friends shown before stay as they were.
        if (friends != null && !friends.isEmpty()){
            this.friends.clear();
            this.friends.addAll(friends);
            notifyDataSetChanged();
        }
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {
        NormalTypeFaceTextView numberView;
        NormalTypeFaceTextView nameView;
        NormalTypeFaceTextView timeView;
        NormalTypeFaceTextView diamondCountView;
        SimpleDraweeView avatarView;
        LinearLayout getDiamondLayout;
        LinearLayout userPageLayout;

        public InviteViewHolder(View itemView) {
            super(itemView);
            // The header has none of the friend-row views, so the lookups are skipped for it and
            // its fields stay null.
            if (itemView != headerView) {
                numberView = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_number);
                nameView = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_name);
                timeView = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_time);
                diamondCountView = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_diamond_count);
                avatarView = (SimpleDraweeView) itemView.findViewById(R.id.headview);
                getDiamondLayout = (LinearLayout) itemView.findViewById(R.id.layout_get_diamond);
                userPageLayout = (LinearLayout) itemView.findViewById(R.id.layout_user_page);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (headerView != null && position == 0) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        InviteViewHolder inviteViewHolder;
        // Both checks are needed: TYPE_HEADER is only produced when a header is set.
        if (headerView != null && type == TYPE_HEADER) {
            inviteViewHolder = new InviteViewHolder(headerView);

        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invite_friend_item, viewGroup, false);
            inviteViewHolder = new InviteViewHolder(view);
        }
        return inviteViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(getItemViewType(position) != TYPE_HEADER) {
            // Adapter positions include the header, so the friend index is one lower when a header
            // is present. For example, adapter position 3 becomes friends index 2.
            int friendPosition = getFriendPosition(viewHolder);
            InviteFriend friend = friends.get(friendPosition);
            final InviteViewHolder inviteViewHolder = (InviteViewHolder) viewHolder;

            inviteViewHolder.numberView.setText(friend.getNum() + "");
            inviteViewHolder.nameView.setText(friend.getWxName());
            inviteViewHolder.timeView.setText(friend.getCreateTime());
            Uri uri = Uri.parse(friend.getWxAvatar());
            inviteViewHolder.avatarView.setImageURI(uri);
            inviteViewHolder.diamondCountView.setText(String.format(KratosApplication.getAppContext().getString(R.string.get_diamond_count), friend.getPraise()));
            // Status 1 shows the get-diamond button; statuses 2 and 3 show the user-page area and
            // clear the button's listener.
            switch (friend.getStatus()) {
                case 1:
                    inviteViewHolder.getDiamondLayout.setVisibility(View.VISIBLE);
                    inviteViewHolder.userPageLayout.setVisibility(View.GONE);

                    // The event carries the adapter position, which still includes the header
                    // offset, not the friend index.
                    inviteViewHolder.getDiamondLayout.setOnClickListener(InviteFriendClickListener.create(friend, position));
                    break;

                case 2:
                case 3:
                    inviteViewHolder.getDiamondLayout.setVisibility(View.GONE);
                    inviteViewHolder.userPageLayout.setVisibility(View.VISIBLE);

                    inviteViewHolder.getDiamondLayout.setOnClickListener(null);
                    break;
            }

            // The row click is set only while a listener exists. It passes the friend index, not
            // the adapter position.
            if(viewHolder instanceof InviteViewHolder && listener != null)
            viewHolder.itemView.setOnClickListener(InviteFriendItemClickListener.create(this, friendPosition, friend));
        }
    }

    /**
     * Click listener for a whole row: holds the adapter, friend index and friend, and forwards the
     * tap to onGetDiamondClick.
     */
    static class InviteFriendItemClickListener implements View.OnClickListener {
        private InviteFriendAdapter inviteFriendAdapter;
        private int position;
        private InviteFriend friend;

        static InviteFriendItemClickListener create(InviteFriendAdapter viewClickAdapter, int position, InviteFriend friend){
            return new InviteFriendItemClickListener(viewClickAdapter, position, friend);
        }

        private InviteFriendItemClickListener(InviteFriendAdapter viewClickAdapter,int position, InviteFriend friend){
            this.inviteFriendAdapter = viewClickAdapter;
            this.position = position;
            this.friend = friend;
        }

        @Override
        public void onClick(View v) {
            inviteFriendAdapter.onGetDiamondClick(position,friend,v);
        }
    }

    /**
     * Posts a GetDiamondEvent with the friend and position on the default EventBus; the view
     * argument is not used.
     */
    static void postGetDiamondEvent(InviteFriend friend,int position, View v){
        EventBus.getDefault().post(new GetDiamondEvent(friend,position));
    }

    /**
     * Click listener for the get-diamond button: holds the friend and position and posts a
     * GetDiamondEvent through postGetDiamondEvent.
     */
    static class InviteFriendClickListener implements View.OnClickListener{

        private InviteFriend friend;
        private int position;

        public static InviteFriendClickListener create(InviteFriend friend, int positon){
            return new InviteFriendClickListener(friend,positon);
        }

        private InviteFriendClickListener(InviteFriend friend, int position) {
            this.friend = friend;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            postGetDiamondEvent(friend,position,v);
        }
    }

    /**
     * Requires a listener; onBindViewHolder sets row click listeners only when one is present.
     */
    void onGetDiamondClick(int position, InviteFriend friend, View v){
        listener.onFriendAction(position,friend);
    }

    // the header view, when set, takes the first position
    public int getFriendPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return headerView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // One extra row when a header is set.
        return headerView == null ? friends.size() : friends.size() + 1;
    }

    public interface OnInviteActionListener {
        void onFriendAction(int position, InviteFriend friend);
    }
}
