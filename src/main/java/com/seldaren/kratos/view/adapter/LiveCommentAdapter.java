/*
 * Shows a room's chat stream, picking one of four row views per message from its comment type.
 * Chat, followed-anchor, red packet and props messages share the chat view. System messages and
 * any unlisted type use the system message view, while follow notices and room entries have views
 * of their own. onBindViewHolder casts each message to the data class its view expects and catches
 * any failure, so a message of the wrong class leaves that row unbound instead of crashing.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.LiveCommentData;
import com.seldaren.kratos.data.api.LiveNoticeMeFollowAnchorData;
import com.seldaren.kratos.data.api.LiveSystemMessageData;
import com.seldaren.kratos.data.api.LiveUserEnterRoomData;
import com.seldaren.kratos.view.customview.LiveChatItemView;
import com.seldaren.kratos.view.customview.LiveNoticeMeFollowAnchorItemView;
import com.seldaren.kratos.view.customview.LiveSystemMessageItemView;
import com.seldaren.kratos.view.customview.LiveUserEnterRoomItemView;

import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row view type codes; onCreateViewHolder and onBindViewHolder must agree with the mapping in
     * getItemViewType.
     */
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_SYSTEM_MESSAGE = 1;
    private static final int TYPE_NOTICE_FOLLOW = 2;
    private static final int TYPE_USER_ENTER_ROOM = 3;
    private List<LiveCommentData> comments;
    private Context context;
    LayoutInflater inflater;

    public LiveCommentAdapter(Context context, List<LiveCommentData> comments) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list must be non-null whenever the view asks for a count.
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_NOTICE_FOLLOW) {
            try {
                // The cast needs notice-type messages to be LiveNoticeMeFollowAnchorData; a
                // mismatch throws ClassCastException, which is caught and printed.
                LiveNoticeMeFollowAnchorData data = (LiveNoticeMeFollowAnchorData) comments.get(position);
                ((NoticeFollowViewHolder) holder).noticeView.setData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder.getItemViewType() == TYPE_CHAT) {
            try {
                // No cast is needed, since the chat view takes the base LiveCommentData; that is
                // what lets several comment types share it.
                LiveCommentData data = comments.get(position);
                ((ChatViewHolder) holder).chatView.setLiveCommentData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder.getItemViewType() == TYPE_USER_ENTER_ROOM) {
            try {
                // The effect value is passed only when this is the last row, so older entry rows
                // are bound with 0. With 10 messages, the entry at position 9 keeps its geffect
                // and one at position 4 gets 0.
                LiveUserEnterRoomData data = (LiveUserEnterRoomData) comments.get(position);
                ((UserEnterRoomViewHolder) holder).enterRoomView.bind(data,
                        resolveEffectIndex(data.getGeffect(),position==getItemCount()-1));
            } catch (IllegalArgumentException ex) {
                // Handled the same way as the general catch below.
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // This branch also serves the default view type, so any message mapped there must
                // be LiveSystemMessageData or the cast fails and is printed.
                LiveSystemMessageData data = (LiveSystemMessageData) comments.get(position);
                ((SystemMessageViewHolder) holder).systemView.setData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_NOTICE_FOLLOW) {
            LiveNoticeMeFollowAnchorItemView view = new LiveNoticeMeFollowAnchorItemView(context);
            holder = new NoticeFollowViewHolder(view);
        } else if (viewType == TYPE_CHAT) {
            LiveChatItemView view = new LiveChatItemView(context);
            holder = new ChatViewHolder(view);
        } else if (viewType == TYPE_USER_ENTER_ROOM) {
            LiveUserEnterRoomItemView view = new LiveUserEnterRoomItemView(context);
            holder = new UserEnterRoomViewHolder(view);
        } else {
            LiveSystemMessageItemView view = new LiveSystemMessageItemView(context);
            holder = new SystemMessageViewHolder(view);
        }

        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id stays with a row only while the list keeps its order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as chat, but every branch of the switch below sets it again.
        int viewType = TYPE_CHAT;
        switch (comments.get(position).getCommentType()) {
            case CHAT:
                viewType = TYPE_CHAT;
                break;
            case SYSTEM_MESSAGE:
                viewType = TYPE_SYSTEM_MESSAGE;
                break;
            case USER_FOLLOW_ANCHOR:
                viewType = TYPE_CHAT;
                break;
            case NOTICE_ME_FOLLOW_ANCHOR:
                viewType = TYPE_NOTICE_FOLLOW;
                break;
            case USER_ENTER_ROOM:
                viewType = TYPE_USER_ENTER_ROOM;
                break;
            case RECEIVE_RED_PACKET: {
                viewType = TYPE_CHAT;
                break;
            }
            case USER_RECEIVE_RED_PACKET: {
                viewType = TYPE_CHAT;
                break;
            }
            case PROPS: {
                viewType = TYPE_CHAT;
                break;
            }
            default:
                viewType = TYPE_SYSTEM_MESSAGE;
                break;

        }
        return viewType;
    }

    public void setComments(List<LiveCommentData> comments) {
        // No notify call follows, so the caller refreshes the view.
        this.comments = comments;
    }

    // Only the last item keeps its entry effect; all others get 0.
    private int resolveEffectIndex(int geffect,boolean isLast){
        return isLast?geffect:0;
    }


    private static class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        LiveSystemMessageItemView systemView;

        public SystemMessageViewHolder(LiveSystemMessageItemView itemView) {
            super(itemView);
            systemView = itemView;
        }
    }


    private static class UserEnterRoomViewHolder extends RecyclerView.ViewHolder {
        LiveUserEnterRoomItemView enterRoomView;

        public UserEnterRoomViewHolder(LiveUserEnterRoomItemView itemView) {
            super(itemView);
            enterRoomView = itemView;
        }
    }

    private static class NoticeFollowViewHolder extends RecyclerView.ViewHolder {
        LiveNoticeMeFollowAnchorItemView noticeView;

        public NoticeFollowViewHolder(LiveNoticeMeFollowAnchorItemView itemView) {
            super(itemView);
            noticeView = itemView;
        }
    }

    private static class ChatViewHolder extends RecyclerView.ViewHolder {
        LiveChatItemView chatView;

        public ChatViewHolder(LiveChatItemView itemView) {
            super(itemView);
            chatView = itemView;
        }
    }


}
